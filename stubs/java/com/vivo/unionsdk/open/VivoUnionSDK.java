// Stand-in for vivo's account and pay SDK (sign-in and billing are not part of this project): a plain placeholder.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Login and exit ask in a dialog; every payment answers unpaid at once; what the game reports is
 * kept in the public fields below for whoever checks it.
 */
public class VivoUnionSDK {

    public static String initAppId;
    public static VivoRoleInfo reportedRoleInfo;
    public static List<String> reportedOrders;
    public static boolean reportedNeedRegister;

    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;

    public static void initSdk(Context context, String appId, boolean debug) {
        initAppId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("vivo 帐号登录")
                .setPositiveButton("登录", (dialog, which) -> {
                    String openId = openId(activity);
                    // The token is random on each login here, not issued by vivo; the open id
                    // stays per install.
                    accountCallback.onVivoAccountLogin("vivo_" + openId.substring(0, 8), openId,
                            UUID.randomUUID().toString());
                })
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .show();
    }

    /** One open id per install. */
    private static String openId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("vivo_union_stand_in", Context.MODE_PRIVATE);
        String openId = prefs.getString("openId", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openId", openId).apply();
        }
        return openId;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    /**
     * Unlike the real SDK, which opens vivo's payment page, every order here is reported unpaid at
     * once.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        callback.onVivoPayResult(false, payInfo.getCpOrderNo());
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        callback.onVivoPayResult(false, payInfo.getCpOrderNo());
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /**
     * This stub ignores orderNo and always gives an empty list; the real SDK asks vivo's server
     * for missed orders.
     */
    public static void queryMissOrderResult(String orderNo) {
        if (missOrderEventHandler != null) {
            missOrderEventHandler.process(Collections.<String>emptyList());
        }
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        reportedRoleInfo = roleInfo;
    }

    public static void reportOrderComplete(List<String> orderNumbers, boolean needRegister) {
        reportedOrders = orderNumbers;
        reportedNeedRegister = needRegister;
    }
}
