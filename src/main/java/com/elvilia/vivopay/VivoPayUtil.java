/*
 * Static wrappers over VivoUnionSDK for init, login, exit, payment, role reporting and
 * missing-order handling. Login registers an account callback before starting the login, and keeps
 * the returned openId in a static field read through getOpenId. Order-completion reporting goes
 * through three overloads that end in one SDK call. The single-number form and the list form
 * without a flag drop empty input before that call. The other methods pass their arguments
 * straight to the SDK.
 */
package com.elvilia.vivopay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * vivo 联运 SDK 封装（登录、支付、订单上报）
 */

public class VivoPayUtil {


    private static final String TAG = "VivoPayUtil";

    /**
     * Empty until onVivoAccountLogin runs; the cancel and logout callbacks leave it unchanged.
     */
    private static String _openId = "";

    public static String getOpenId() {
        return _openId;
    }

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.initSdk(context, appId, debug);
    }


    public static void login(Activity activity) {
        // The callback is registered before login is called so that it is in place for the login
        // result.
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                _openId = openId;
            }

            @Override
            public void onVivoAccountLoginCancel() {

            }

            @Override
            public void onVivoAccountLogout(int code) {

            }
        });
        VivoUnionSDK.login(activity);
    }


    /**
     * With a null listener, both outcomes are ignored.
     */
    public static void exit(Activity activity, final VivoExitGameListener vivoExitGameListener) {
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                if (vivoExitGameListener != null) {
                    vivoExitGameListener.onExitCancel();
                }
            }

            @Override
            public void onExitConfirm() {
                if (vivoExitGameListener != null) {
                    vivoExitGameListener.onExitConfirm();
                }
            }
        });
    }

    public static void queryMissOrderResult(String orderNo) {
        VivoUnionSDK.queryMissOrderResult(orderNo);
    }


    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }


    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler missOrderEventHandler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, missOrderEventHandler);
    }


    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        VivoUnionSDK.payNowV2(activity, payInfo, callback, payType);
    }


    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }


    /**
     * A null or empty list returns without reaching the SDK; otherwise needRegister defaults to
     * true.
     */
    public static void reportOrderComplete(List<String> orderNumbers) {
        if (orderNumbers == null || orderNumbers.isEmpty()) {
            return;
        } else {
            reportOrderComplete(orderNumbers, true);
        }
    }

    /**
     * A null or "" number returns early; otherwise it is wrapped in a one-element list, e.g. "A1"
     * becomes ["A1"].
     */
    public static void reportOrderComplete(String orderNumber, boolean needRegister) {
        if (TextUtils.isEmpty(orderNumber)) {
            return;
        }
        List<String> ordersList = new ArrayList<>();
        ordersList.add(orderNumber);
        reportOrderComplete(ordersList, needRegister);
    }


    /**
     * This overload does no empty check and hands the list to the SDK as given.
     */
    public static void reportOrderComplete(List<String> orderNumbers, boolean needRegister) {
        VivoUnionSDK.reportOrderComplete(orderNumbers, needRegister);
    }


}
