/*
 * Computes the vivo payment signature from a parameter map and the app key, following the recipe
 * in the class comment, with a private MD5-to-hex helper.
 */
package com.elvilia.vivopay.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo 支付签名：去掉空值，按 key 排序拼成 key=value&...，再拼上 &md5(appKey)，整体取 md5。
 */
public class VivoSignUtils {

    /**
     * A null params map makes the TreeMap constructor throw a NullPointerException, and a null
     * appKey fails later inside md5.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order, so the result does not depend on
        // the caller's map order: {b=2, a=1, c=""} gives "a=1&b=2&".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // Null and empty values are both skipped, key and all; keys themselves are not
            // checked.
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // The trailing '&' from the last pair joins onto the hashed key; with no non-empty values
        // the hashed text is md5(appKey) alone.
        sb.append(md5(appKey));
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            // Hashing UTF-8 bytes makes Chinese values such as role names match the expected text
            // in the pay test.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a negative byte as its unsigned value, so -1 gives "ff" and 5 gives
                // "05": always two lowercase digits, 32 in all.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch only guards the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
