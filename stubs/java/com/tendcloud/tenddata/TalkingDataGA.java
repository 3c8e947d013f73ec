// Small working replacement for TalkingData's analytics SDK (its server can't be reached from here).
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every call is kept, in order, in SENT as what would be sent, and logged.
 */
public class TalkingDataGA {

    private static final String TAG = "TalkingDataGA";

    /** What would be sent: one map a call, its "call" entry naming it. */
    public static final List<Map<String, Object>> SENT = new ArrayList<>();

    public static void init(Context context, String appId, String channelId) {
        send("init", "appId", appId, "channelId", channelId);
    }

    /** One id per install. */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("talkingdata", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        send("onEvent", "eventId", eventId, "eventData", eventData);
    }

    static Map<String, Object> send(String call, Object... keysAndValues) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("call", call);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        SENT.add(message);
        Log.i(TAG, message.toString());
        return message;
    }
}
