/*
 * Receives the result of showing an ad: shown, failed with a message, closed, or rewarded.
 */
package com.elvilia.vivoad;

/**
 * 广告结果回调
 */
public interface AdCallback {
    void showSuccess();

    void showFailed(String msg);

    void close();

    void videoReward();
}
