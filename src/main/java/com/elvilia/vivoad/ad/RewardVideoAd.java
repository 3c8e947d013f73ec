/*
 * Loads a rewarded video for a placement and plays it in the calling activity as soon as the SDK
 * reports it ready. showRewardVideo stores the activity and builds request parameters with
 * initAdParams. It then creates the SDK ad with a listener that forwards failure, show, close and
 * reward verification to the callback and calls showAd when ready. A media listener that only logs
 * is attached before loadAd starts the request.
 */
package com.elvilia.vivoad.ad;

import android.app.Activity;
import android.util.Log;

import com.elvilia.vivoad.AdCallback;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideoAd {
    private static final String TAG = "RewardVideoAd";

    private static RewardVideoAd instance;

    private Activity mActivity;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private AdParams adParams;

    public static RewardVideoAd getInstance() {
        if (instance == null) {
            instance = new RewardVideoAd();
        }
        return instance;
    }

    /**
     * 展示视频广告
     */
    public void showRewardVideo(Activity activity, String codeId, AdCallback adCallback) {
        // The activity is stored before loading because showAd, run from onAdReady, shows the
        // video in mActivity.
        mActivity = activity;
        initAdParams(codeId);
        // Each call builds a new ad object that replaces the one held in the field.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "onAdReady");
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
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                if (adCallback != null) {
                    adCallback.showSuccess();
                }
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");
                if (adCallback != null) {
                    adCallback.close();
                }
            }

            @Override
            public void onRewardVerify() {
                // videoReward is sent only from this callback, independently of onAdShow and
                // onAdClose.
                Log.d(TAG, "onRewardVerify");
                if (adCallback != null) {
                    adCallback.videoReward();
                }
            }
        });
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.d(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.d(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.d(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.d(TAG, "onVideoError: " + vivoAdError.toString());
            }

            @Override
            public void onVideoCompletion() {
                Log.d(TAG, "onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "onVideoCached");
            }
        });
        vivoRewardVideoAd.loadAd();
    }

    private void initAdParams(String codeId){
        AdParams.Builder builder = new AdParams.Builder(codeId);
        // Every request carries the same fixed BackUrlInfo, built from two constant strings.
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
        adParams = builder.build();
    }

    /**
     * Called only from onAdReady, after the field has been assigned.
     */
    private void showAd() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(mActivity);
        }
    }

}
