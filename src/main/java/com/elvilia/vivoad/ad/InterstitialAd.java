/*
 * Loads and shows a full-screen vivo unified interstitial ad on a caller-supplied activity.
 * showInterstitial records the activity, builds image-ad parameters with back-link info, creates
 * both SDK listeners, then constructs the ad and starts loading. The listener's onAdReady then
 * calls showImgAd to display it. Show, failure and close events are forwarded to the caller's
 * AdCallback, while click and media events are only logged. One instance is kept per process, and
 * each call replaces the stored activity, listeners and ad object.
 */
package com.elvilia.vivoad.ad;

import android.app.Activity;
import android.util.Log;

import com.elvilia.vivoad.AdCallback;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    /**
     * Created lazily by getInstance and then reused, so state from one call remains until the next
     * call overwrites it.
     */
    private static InterstitialAd instance;

    /**
     * Activity from the latest showInterstitial call; the ad constructors and showVideoAd read it.
     */
    private Activity mActivity;
    private UnifiedVivoInterstitialAdListener interstitialAdListener;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private MediaListener mediaListener;

    /**
     * Separate parameter sets for the image and video load paths, each rebuilt from the ad ID by
     * its own init method.
     */
    private AdParams imageAdParams;
    private AdParams videoAdParams;

    public static InterstitialAd getInstance(){
        if(instance == null){
            instance = new InterstitialAd();
        }
        return instance;
    }

    /**
     * The listener must exist before loadImgAd because the ad object is constructed with it; the
     * ad only appears once onAdReady fires.
     */
    public void showInterstitial(Activity activity, String adId, AdCallback adCallback){
        mActivity = activity;

        //初始化图片广告参数
        initImgAdParams(adId);

        //初始化回调
        initCallback(adCallback);

        //加载广告
        loadImgAd();
    }

    private void initImgAdParams(String adId) {
        AdParams.Builder builder = new AdParams.Builder(adId);
        // Attaches fixed back-link info to the request parameters.
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        imageAdParams = builder.build();
    }

    private void initVideoAdParams(String adId) {
        AdParams.Builder builder = new AdParams.Builder(adId);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        videoAdParams = builder.build();
    }

    /**
     * Replaces any earlier ad object with a new one built from imageAdParams, so initImgAdParams
     * and initCallback must run first.
     */
    private void loadImgAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, imageAdParams, interstitialAdListener);
        //加载广告
        vivoInterstitialAd.loadAd();
    }

    /**
     * Reads videoAdParams and mediaListener, so initVideoAdParams and initCallback must run first;
     * the media listener is set before loading so playback events from this load are delivered to
     * it.
     */
    private void loadVideoAd() {
        //构造对象UnifiedVivoInterstitialAd
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, videoAdParams, interstitialAdListener);
        //设置视频广告播放状态监听
        vivoInterstitialAd.setMediaListener(mediaListener);
        //加载广告
        vivoInterstitialAd.loadVideoAd();
    }

    private void initCallback(AdCallback adCallback) {
        interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
            /**
             * 广告渲染成功，在该回调里展示广告
             * @param isVideo true 视频广告 false 图片广告
             */
            @Override
            public void onAdReady(boolean isVideo) {
                Log.d(TAG, "onAdReady");
                // Display goes through showImgAd whatever value isVideo carries.
                showImgAd();
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // The whole error string, not only its message, is logged and passed to the
                // caller.
                Log.d(TAG, "onAdFailed: "+error.toString());
                if (adCallback != null) {
                    adCallback.showFailed(error.toString());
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
        };



        // Media events are only logged; none of them reaches the AdCallback.
        mediaListener = new MediaListener() {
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
            public void onVideoError(VivoAdError adError) {
                //视频物料播放错误回调，
                Log.d(TAG, "onVideoError: "+adError.toString());
            }

            @Override
            public void onVideoCompletion() {
                //视频物料播放器播放结束回调
                Log.d(TAG, "onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "onVideoCached");
            }
        };

    }

    private void showImgAd(){
        // The null check keeps a show request made before any load from calling into a missing ad
        // object.
        if(vivoInterstitialAd != null){
            vivoInterstitialAd.showAd();
        }
    }

    private void showVideoAd(){
        if(vivoInterstitialAd != null){
            // The video show call takes the activity explicitly, using the one stored by the
            // latest showInterstitial call.
            vivoInterstitialAd.showVideoAd(mActivity);
        }
    }
}
