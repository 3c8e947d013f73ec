// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.Placeholder;

import java.util.ArrayList;
import java.util.List;

/**
 * loadAd delivers the responses queued with queueResponses, or onNoAD when none are queued.
 */
public class VivoNativeAd {

    private static final List<NativeResponse> QUEUED = new ArrayList<>();

    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /** Stand-in only: the responses the next loadAd delivers. */
    public static void queueResponses(NativeResponse... responses) {
        QUEUED.clear();
        for (NativeResponse response : responses) {
            QUEUED.add(response);
        }
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.positionId)) {
            listener.onNoAD(new AdError(Placeholder.NO_POSITION_ID, "position id is empty"));
            return;
        }
        if (QUEUED.isEmpty()) {
            listener.onNoAD(new AdError(Placeholder.NO_AD, "no ad"));
            return;
        }
        List<NativeResponse> list = new ArrayList<>(QUEUED);
        QUEUED.clear();
        for (NativeResponse response : list) {
            response.setListener(listener);
        }
        listener.onADLoaded(list);
    }
}
