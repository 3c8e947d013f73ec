/*
 * Robolectric tests for VivoPayUtil and VivoSign, run against a VivoUnionSDK whose static fields
 * expose what it received. Login and exit ask through alert dialogs, which answer() presses and
 * then lets the main looper run. The signature is recomputed here with an independent MD5 helper,
 * from an order with one empty field. Pay, missed-order and report calls are checked through the
 * recorded events or through the SDK's fields.
 */
package com.elvilia.vivopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.elvilia.vivopay.bean.OrderBean;
import com.elvilia.vivopay.bean.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().visible().get();
    }

    /**
     * Pressing a button posts its handling to the main looper, so idling it makes the result
     * visible before the next assertion.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OrderBean order() {
        // Arguments follow the constructor order: balance "100", vip "3", level "20", party,
        // roleId "r1", roleName, serverName.
        RoleInfoBean role = new RoleInfoBean("100", "3", "20", "公会", "r1", "勇者", "一区");
        // extInfo is empty so that the signature test can show empty values being dropped.
        return new OrderBean("cp001", "", "http://localhost/notify", "600", "60钻石", "钻石", role);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, digest) reads the bytes as unsigned, and %032x restores leading zeros,
        // giving the same 32 lowercase hex digits as the byte loop in VivoSignUtils.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void initSdkReachesSdk() {
        // The app id passed to initSdk must reach the SDK unchanged.
        VivoPayUtil.initSdk(activity, Config.APP_ID, false);
        assertEquals(Config.APP_ID, VivoUnionSDK.initAppId);
    }

    @Test
    public void loginKeepsOpenIdAndCancelKeepsOldOne() {
        VivoPayUtil.login(activity);
        // The positive button completes login and yields a non-empty open id.
        answer(DialogInterface.BUTTON_POSITIVE);
        String openId = VivoPayUtil.getOpenId();
        assertFalse(openId.isEmpty());

        VivoPayUtil.login(activity);
        // Cancelling a later login must leave the earlier open id in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(openId, VivoPayUtil.getOpenId());
    }

    @Test
    public void exitDialogReachesListener() {
        VivoExitGameListener listener = new VivoExitGameListener() {
            @Override
            public void onExitCancel() {
                events.add("cancel");
            }

            @Override
            public void onExitConfirm() {
                events.add("confirm");
            }
        };
        VivoPayUtil.exit(activity, listener);
        answer(DialogInterface.BUTTON_POSITIVE);
        VivoPayUtil.exit(activity, listener);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // With a null listener, confirming must not throw, and nothing is recorded, so events
        // holds only two entries.
        VivoPayUtil.exit(activity, null);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("confirm", "cancel"), events);
    }

    @Test
    public void signatureLeavesOutEmptyValuesAndSortsKeys() throws Exception {
        // Keys ascend, appId (not part of OrderBean) comes first, extInfo is absent because it is
        // empty, and md5(APP_KEY) follows the final '&'.
        String expected = md5("appId=" + Config.APP_ID + "&balance=100&cpOrderNumber=cp001&level=20"
                + "&notifyUrl=http://localhost/notify&orderAmount=600&party=公会&productDesc=60钻石"
                + "&productName=钻石&roleId=r1&roleName=勇者&serverName=一区&vip=3&" + md5(Config.APP_KEY));
        assertEquals(expected, VivoSign.getSignature(order()));
    }

    @Test
    public void payInfoCarriesOrderRoleSignatureAndOpenId() {
        VivoPayInfo info = VivoSign.createPayInfo("open1", order());
        // Mapping shown here: vip goes to vip level, level to role level, and the open id to
        // extUid; the signature equals getSignature for the same order.
        assertEquals(List.of(Config.APP_ID, "cp001", "", "http://localhost/notify", "600", "60钻石", "钻石",
                        "100", "3", "20", "公会", "r1", "勇者", "一区", VivoSign.getSignature(order()), "open1"),
                List.of(info.getAppId(), info.getCpOrderNo(), info.getExtInfo(), info.getNotifyUrl(),
                        info.getOrderAmount(), info.getProductDesc(), info.getProductName(), info.getBalance(),
                        info.getVipLevel(), info.getRoleLevel(), info.getParty(), info.getRoleId(),
                        info.getRoleName(), info.getServerName(), info.getVivoSignature(), info.getExtUid()));
    }

    @Test
    public void payAnswersUnpaidWithOrderNumber() {
        // Each answer is recorded as "paid:orderNumber".
        VivoPayCallback callback = (paid, cpOrderNumber) -> events.add(paid + ":" + cpOrderNumber);
        VivoPayInfo info = VivoSign.createPayInfo(VivoPayUtil.getOpenId(), order());
        VivoPayUtil.payV2(activity, info, callback);
        // Both pay calls answer unpaid together with the info's order number, since no payment
        // completes here.
        VivoPayUtil.payNowV2(activity, info, callback, 1);
        assertEquals(List.of("false:cp001", "false:cp001"), events);
    }

    @Test
    public void missOrdersAnsweredAndCompletedOrdersReported() {
        // The handler receives the list of paid orders; querying cp001 yields an empty list.
        VivoPayUtil.registerMissOrderEventHandler(activity, paidOrders -> events.add("paid " + paidOrders));
        VivoPayUtil.queryMissOrderResult("cp001");
        assertEquals(List.of("paid []"), events);

        List<String> orders = List.of("cp001", "cp002");
        VivoPayUtil.reportOrderComplete(orders);
        // The list reaches the SDK as the same object, and the list form registers by default.
        assertSame(orders, VivoUnionSDK.reportedOrders);
        assertEquals(true, VivoUnionSDK.reportedNeedRegister);

        // A single order is wrapped in a one-element list, and its flag is passed through.
        VivoPayUtil.reportOrderComplete("cp003", false);
        assertEquals(List.of("cp003"), VivoUnionSDK.reportedOrders);
        assertEquals(false, VivoUnionSDK.reportedNeedRegister);

        // After the reset, an empty list, a null list and an empty order id must none of them
        // reach the SDK.
        VivoUnionSDK.reportedOrders = null;
        VivoPayUtil.reportOrderComplete(Collections.<String>emptyList());
        VivoPayUtil.reportOrderComplete((List<String>) null);
        VivoPayUtil.reportOrderComplete("", true);
        assertNull(VivoUnionSDK.reportedOrders);
    }

    @Test
    public void roleInfoReachesSdk() {
        VivoRoleInfo role = new VivoRoleInfo("r1", "20", "勇者", "一区");
        // The role object reaches the SDK as the same instance.
        VivoPayUtil.reportRoleInfo(role);
        assertSame(role, VivoUnionSDK.reportedRoleInfo);
    }
}
