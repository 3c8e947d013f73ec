// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.base.Placeholder;

/**
 * loadAd shows the splash at once (onADPresent); its 跳过 button dismisses it (onADDismissed).
 */
public class VivoSplashAd {

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private Dialog dialog;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.positionId)) {
            listener.onNoAD(new AdError(Placeholder.NO_POSITION_ID, "position id is empty"));
            return;
        }
        dialog = Placeholder.dialog(activity, "开屏广告 " + params.appTitle + " " + params.appDesc, "跳过",
                listener::onADClicked, listener::onADDismissed);
        listener.onADPresent();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
