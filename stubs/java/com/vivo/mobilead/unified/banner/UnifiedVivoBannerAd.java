// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.Placeholder;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * loadAd hands the placeholder view to onAdReady for the caller to place, then reports onAdShow.
 */
public class UnifiedVivoBannerAd {

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.getPositionId())) {
            listener.onAdFailed(new VivoAdError(Placeholder.NO_POSITION_ID, "position id is empty"));
            return;
        }
        View view = Placeholder.view(activity, "横幅广告", "关闭", listener::onAdClick, listener::onAdClose);
        listener.onAdReady(view);
        listener.onAdShow();
    }

    public void destroy() {
        // The caller owns the view it placed; nothing else is held.
    }
}
