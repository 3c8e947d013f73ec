/*
 * Loads a vivo unified banner ad and docks it at the bottom of the given activity. showBanner runs
 * a fixed sequence: it records the activity, tears down any previous ad, makes sure a
 * bottom-aligned container frame exists on that activity, builds the ad parameters and a listener,
 * then creates and loads the ad. When the SDK reports the ad view ready, the listener hands it to
 * showAd, which sizes it and swaps it into the container. Show, failure and close events are
 * forwarded to the caller's AdCallback.
 */
package com.elvilia.vivoad.ad;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.elvilia.vivoad.AdCallback;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * One shared instance per process; the container frame it creates is reused by every later
 * showBanner call on the same activity.
 */
public class BannerAd {

    private static final String TAG = "BannerAd";
    /**
     * Activity from the latest showBanner call; initBannerView and showAd both read it, so it must
     * be set before either runs.
     */
    private Activity mActivity;
    private static BannerAd instance;
    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;
    /**
     * Bottom container frame, kept across calls and replaced only when showBanner is given a
     * different activity.
     */
    private FrameLayout view_root_banner = null;

    private UnifiedVivoBannerAdListener bannerAdListener;

    /**
     * Creates the instance lazily on first call; later calls return the same object, so fields
     * such as mActivity carry over between calls.
     */
    public static BannerAd getInstance(){
        if (instance == null){
            instance = new BannerAd();
        }
        return instance;
    }

    public void showBanner(Activity activity, String adId, AdCallback adCallback){

        // Assigned first because initBannerView compares the existing frame's context with this
        // activity.
        mActivity = activity;

        // Destroys any earlier ad before a new one is built, so only one banner ad object is held
        // at a time.
        closeBanner();

        initBannerView();

        initAdParams(adId);

        initCallback(adCallback);

        // The listener must already exist here because the constructor takes it; nothing is shown
        // until onAdReady delivers a view.
        vivoBannerAd = new UnifiedVivoBannerAd(mActivity, adParams, bannerAdListener);

        vivoBannerAd.loadAd();
    }

    public void closeBanner() {
        // The null checks make this a no-op when no ad or frame exists yet; the frame stays
        // attached to its activity and is only emptied.
        if (vivoBannerAd != null){
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
        if (view_root_banner != null) {
            view_root_banner.removeAllViews();
        }
    }

    /**
     * 初始化广告View
     */
    private void initBannerView() {
        // The container is added to each activity only once; later calls on that activity reuse it
        // instead of stacking another frame at the bottom.
        if (view_root_banner != null && view_root_banner.getContext() == mActivity) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        view_root_banner = new FrameLayout(mActivity);
        view_root_banner.bringToFront();
        params.bottomMargin = 0;
        params.gravity = Gravity.BOTTOM;
        mActivity.addContentView(view_root_banner, params);
    }

    private void initAdParams(String adId) {
        AdParams.Builder builder = new AdParams.Builder(adId);
        // Asks the SDK to refresh the loaded banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    private void initCallback(AdCallback adCallback) {
        bannerAdListener = new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                if (adCallback != null) {
                    adCallback.showSuccess();
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log.d(TAG, "onAdFailed");
                if (adCallback != null) {
                    // Only the error's message text reaches the caller.
                    adCallback.showFailed(error.getMsg());
                }
            }

            @Override
            public void onAdReady(View view) {
                Log.d(TAG, "onAdReady");
                showAd(view);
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
        };
    }


    protected void showAd(View view) {
        Point point = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(point);
        Log.d(TAG, "---------screenSize" + point.x + "s" + point.y);
        // Width is half the screen width, e.g. 1080 gives 540; because the halving is integer
        // division before rounding, 1081 also gives 540.
        int bannerWidth = Math.round(point.x / 2);
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(bannerWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.gravity = Gravity.CENTER;
        view.setLayoutParams(bannerParams);
        // Clearing first leaves exactly one banner view in the frame whenever a new ready view
        // arrives.
        view_root_banner.removeAllViews();
        view_root_banner.addView(view);
    }
}
