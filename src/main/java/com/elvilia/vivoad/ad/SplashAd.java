/*
 * Shows a vivo splash ad. showSplash first fills adParams through initParams, then builds a
 * VivoSplashAd with a listener and starts loading it. The listener forwards outcomes to the
 * caller's SplashListener: a shown ad triggers showSuccess, and a dismissal or a failed fetch
 * triggers toNextActivity. One lazily created instance keeps the latest parameters and ad object,
 * and each call replaces them.
 */
package com.elvilia.vivoad.ad;

import android.app.Activity;
import android.util.Log;

import com.elvilia.vivoad.SplashListener;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * 开屏广告
 */

public class SplashAd {

    private static final String TAG = "SplashAd";
    /**
     * Created on the first getInstance call, without locking.
     */
    private static SplashAd instance;
    private SplashAdParams adParams;
    private VivoSplashAd vivoSplashAd;

    public static SplashAd getInstance() {
        if (instance == null) {
            instance = new SplashAd();
        }
        return instance;
    }


    /**
     * splashListener may be null, in which case the callbacks only log.
     */
    public void showSplash(Activity activity, String codeid, final SplashListener splashListener) {
        // Must run before the constructor below, which takes adParams as it stands at that moment.
        initParams(codeid);
        vivoSplashAd = new VivoSplashAd(activity, new SplashAdListener() {
            @Override
            public void onADDismissed() {
                Log.d(TAG, "onADDismissed");
                if (splashListener != null) {
                    splashListener.toNextActivity();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.d(TAG, "onNoAD:" + error.getErrorMsg());
                // On a failed fetch the ad object is closed before the caller moves on.
                vivoSplashAd.close();
                if (splashListener != null) {
                    splashListener.toNextActivity();
                }
            }

            @Override
            public void onADPresent() {
                Log.d(TAG, "onADPresent");
                if (splashListener != null) {
                    splashListener.showSuccess();
                }
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "onADClicked");
            }
        }, adParams);
        //广告加载
        vivoSplashAd.loadAd();
    }


    /**
     * Replaces adParams on every call. The fetch timeout 5 * 1000 gives 5000 ms.
     */
    private void initParams(String codeid) {
        // 创建开屏广告请求参数 SplashAdParams
        SplashAdParams.Builder builder = new SplashAdParams.Builder(codeid);
        //选填，拉取广告的超时时间（毫秒）
        builder.setFetchTimeout(5 * 1000);
        //选填，设置应用的名称
        builder.setAppTitle("广告联盟");
        //选填，应用的一句话简介
        builder.setAppDesc("娱乐休闲首选游戏");
        //选填，回退 URL 设置
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        //选填，开屏的方向类型（竖屏或者横屏）
        builder.setSplashOrientation(1);
        //通过 SplashAdParams 的 build()获取 SplashAdParams 对象，用于 SplashAd 的初始化
        adParams = builder.build();
    }

}
