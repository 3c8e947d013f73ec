/*
 * Static entry for splash ads that hands each request straight to the SplashAd instance and does
 * no checks of its own.
 */
package com.elvilia.vivoad;

import android.app.Activity;

import com.elvilia.vivoad.ad.SplashAd;

/**
 * vivo 广告入口
 */
public class VivoAdUtil {

    public static void showSplash(Activity activity, String codeid, SplashListener splashListener) {
        SplashAd.getInstance().showSplash(activity, codeid, splashListener);
    }
}
