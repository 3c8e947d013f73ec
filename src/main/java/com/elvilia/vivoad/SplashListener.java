/*
 * Receives the result of a splash ad: shown, or time to move on to the next screen.
 */
package com.elvilia.vivoad;

/**
 * 开屏广告回调
 */
public interface SplashListener {
    void showSuccess();

    void toNextActivity();
}
