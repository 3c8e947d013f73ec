// Stand-in for vivo's account and pay SDK (sign-in and billing are not part of this project): a plain placeholder.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
