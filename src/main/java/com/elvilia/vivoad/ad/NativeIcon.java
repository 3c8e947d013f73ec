/*
 * Shows a floating icon ad for a placement in the given activity as soon as it has loaded.
 * showNativeIcon first destroys the ad left by any earlier call. It then builds a new SDK ad whose
 * listener relays failure, show and close to the callback and calls showAd when the ad is ready.
 * closeNativeIcon destroys and drops the current ad; it is public, so it can also be called on its
 * own.
 */
package com.elvilia.vivoad.ad;

import android.app.Activity;
import android.util.Log;

import com.elvilia.vivoad.AdCallback;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class NativeIcon {
    private static final String TAG = "NativeIcon";

    private static NativeIcon instance;

    private Activity mActivity;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private AdParams adParams;

    public static NativeIcon getInstance() {
        if (instance == null) {
            instance = new NativeIcon();
        }
        return instance;
    }

    /**
     * 展示移动招牌广告
     */
    public void showNativeIcon(Activity activity, String posId, AdCallback adCallback) {
        // Destroys any ad from an earlier call before the field is overwritten, so at most one
        // icon ad object is held at a time.
        closeNativeIcon();

        mActivity = activity;

        adParams = new AdParams.Builder(posId).build();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(mActivity, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "onAdReady");
                // Display starts as soon as the SDK reports the ad ready; the caller does not
                // trigger it.
                showAd();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
                if (adCallback != null) {
                    adCallback.showFailed(vivoAdError.toString());
                }
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");
                if (adCallback != null) {
                    adCallback.close();
                }
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                if (adCallback != null) {
                    adCallback.showSuccess();
                }
            }
        });
        vivoFloatIconAd.loadAd();
    }

    /**
     * 关闭移动招牌广告
     */
    public void closeNativeIcon() {
        // Does nothing when no ad is held. Nulling the field makes a second call a no-op and stops
        // showAd from using a destroyed ad.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
    }

    private void showAd() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.showAd(mActivity);
        }
    }

}
