// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.Placeholder;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * loadAd reports onAdReady; showAd opens the placeholder dialog and reports onAdShow.
 */
public class UnifiedVivoInterstitialAd {

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        // No video plays here, so there are no media events to report.
    }

    public void loadAd() {
        load(false);
    }

    public void loadVideoAd() {
        load(true);
    }

    private void load(boolean isVideo) {
        if (TextUtils.isEmpty(params.getPositionId())) {
            listener.onAdFailed(new VivoAdError(Placeholder.NO_POSITION_ID, "position id is empty"));
            return;
        }
        listener.onAdReady(isVideo);
    }

    public void showAd() {
        Placeholder.dialog(activity, "插屏广告", "关闭", listener::onAdClick, listener::onAdClose);
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
