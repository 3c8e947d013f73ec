/*
 * Robolectric tests for Td_util's TalkingData calls, read back from TalkingDataGA.SENT, a list of
 * maps each naming the call and its arguments. setUp clears the list so that indexes start at zero
 * in every test. Constructing a Td_util sends three account calls, which later tests either clear
 * or step past. Charges are checked as a request record that a later success marks paid.
 */
package core.ck.td;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // SENT is static, so it is cleared before the activity is built or anything from an
        // earlier test would shift the indexes.
        TalkingDataGA.SENT.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static Map<String, Object> sent(int index) {
        return TalkingDataGA.SENT.get(index);
    }

    @Test
    public void appInitReachesSdk() {
        Td_util.TalkingSDK_App_init(activity, "app1", "vivo");
        assertEquals(Map.of("call", "init", "appId", "app1", "channelId", "vivo"), sent(0));
    }

    @Test
    public void anonymousAccountUnderDeviceId() {
        // The constructor registers an anonymous account under the device id, with the given name
        // as game server: three calls in order.
        Td_util td = new Td_util(activity, "user1");
        String deviceId = td.getDeviceID();
        assertEquals(TalkingDataGA.getDeviceId(activity), deviceId);
        assertEquals(List.of(
                Map.of("call", "setAccount", "accountId", deviceId),
                Map.of("call", "setAccountType", "accountId", deviceId, "accountType", TDGAAccount.AccountType.ANONYMOUS),
                Map.of("call", "setGameServer", "accountId", deviceId, "gameServer", "user1")), TalkingDataGA.SENT);
        // A second instance with another name reports the same device id.
        assertEquals(deviceId, new Td_util(activity, "user2").getDeviceID());
    }

    @Test
    public void chargeRequestThenSuccessForTheSameOrder() throws Exception {
        Td_util td = new Td_util(activity, "user1");
        // Drops the constructor's three calls so that the first charge request sits at index 0.
        TalkingDataGA.SENT.clear();
        td.TalkingSDK_Pay_Request("gem60", 6.0, "vivo");
        // The order id's timestamp has millisecond precision; sleeping 2 ms keeps the two ids
        // apart.
        Thread.sleep(2);
        td.TalkingSDK_Pay_Request("gem300", 30.0, "vivo");
        // Success applies to the latest request only: the second record becomes paid while the
        // first stays unpaid.
        td.TalkingSDK_Pay_Success();

        Map<String, Object> first = sent(0);
        Map<String, Object> latest = sent(1);
        String orderId = (String) latest.get("orderId");
        // The order id is the device id followed by a "yyyy-MM-dd HH:mm:ss:SSS" timestamp, with no
        // separator between them.
        assertTrue(orderId, orderId.matches(td.getDeviceID() + "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{3}"));
        assertEquals("gem300", latest.get("iapId"));
        assertEquals(30.0, latest.get("currencyAmount"));
        assertEquals("CNY", latest.get("currencyType"));
        assertEquals("vivo", latest.get("paymentType"));
        assertEquals(Map.of("call", "onChargeSuccess", "orderId", orderId), sent(2));
        assertEquals(true, latest.get("paid"));
        assertEquals(false, first.get("paid"));
    }

    @Test
    public void eventNamedByUserCarriesCount() {
        // The event id is the given name, and its data maps that name to the count.
        new Td_util(activity, "user1").TalkingSDK_Event("user1", 5);
        // The constructor's calls come first, so the event is read from the end.
        int last = TalkingDataGA.SENT.size() - 1;
        assertEquals(Map.of("call", "onEvent", "eventId", "user1", "eventData", Map.of("user1", 5)), sent(last));
    }
}
