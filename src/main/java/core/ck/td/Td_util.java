/*
 * Reports an anonymous account, charges and custom events to TalkingData through static fields
 * shared by all instances. After TalkingSDK_App_init, the constructor stores the activity and
 * device ID, and the payment methods later read them. A charge takes two calls:
 * TalkingSDK_Pay_Request builds and keeps an order ID, and TalkingSDK_Pay_Success reports that
 * same ID.
 */
package core.ck.td;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Td_util {

	private static String mDeviceID = "unknow";
	private static Activity mActivity;
	private static Context mContext;
	/**
	 * Null until the first request. Each new request overwrites it, so only the latest order can
	 * be confirmed.
	 */
	private static String orderID;

	public Td_util(Activity activity, String user_id) {
		Td_util.mActivity = activity;
		Td_util.mContext = activity;
		mDeviceID = TalkingDataGA.getDeviceId(activity);
		System.out.println("---------Td_util----mDeviceID:" + mDeviceID);
		TDGAAccount account = TDGAAccount.setAccount(mDeviceID);
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		account.setGameServer(user_id);
	}

	public static void TalkingSDK_App_init(Context context, String appid, String channelid) {
		TalkingDataGA.init(context, appid, channelid);
	}

	public String getDeviceID() {
		return mDeviceID;
	}
	//提交虚拟币支付请求。
//	currencyAmount 现金额
//	currencyType 货币类型，如 CNY；
//	virtualCurrencyAmount 虚拟币总额
//	paymentType 购买类型，如 applestore
	public void TalkingSDK_Pay_Request(String iapId, double currencyAmount, String paymentType) {

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		String currentTime = df.format(new Date());
		// Device ID followed by the local time to the millisecond.
		orderID = TalkingDataGA.getDeviceId(mActivity) + currentTime;
		TDGAVirtualCurrency.onChargeRequest(orderID, iapId, currencyAmount, "CNY", 1, paymentType);
	}


	//提交虚拟币支付成功。
	public void TalkingSDK_Pay_Success() {
		TDGAVirtualCurrency.onChargeSuccess(orderID);
		System.out.println("---------ID = " + orderID);
	}


	//设置事件
	public void TalkingSDK_Event(String userId, int value) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The user ID is both the event name and the map's only key.
		map.put(userId, value);
		TalkingDataGA.onEvent(userId, map);
	}

}
