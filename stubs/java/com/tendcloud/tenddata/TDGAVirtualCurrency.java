// Small working replacement for TalkingData's analytics SDK (its server can't be reached from here).
package com.tendcloud.tenddata;

import java.util.Map;

public class TDGAVirtualCurrency {

    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
                                       double virtualCurrencyAmount, String paymentType) {
        TalkingDataGA.send("onChargeRequest", "orderId", orderId, "iapId", iapId, "currencyAmount", currencyAmount,
                "currencyType", currencyType, "virtualCurrencyAmount", virtualCurrencyAmount,
                "paymentType", paymentType, "paid", false);
    }

    /** Marks the requested charge with this order id paid. */
    public static void onChargeSuccess(String orderId) {
        for (Map<String, Object> message : TalkingDataGA.SENT) {
            if ("onChargeRequest".equals(message.get("call")) && message.get("orderId").equals(orderId)) {
                message.put("paid", true);
            }
        }
        TalkingDataGA.send("onChargeSuccess", "orderId", orderId);
    }
}
