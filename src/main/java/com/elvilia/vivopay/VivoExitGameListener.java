/*
 * Receives the cancel or confirm outcome that VivoPayUtil.exit relays from the SDK exit callback.
 */
package com.elvilia.vivopay;

/**
 * 退出游戏回调
 */
public interface VivoExitGameListener {
    void onExitCancel();

    void onExitConfirm();
}
