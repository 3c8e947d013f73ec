/*
 * Shows a splash ad as soon as it is created and moves on to the game's main activity when the ad
 * reports it is done. The move happens only in the listener's toNextActivity callback.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvilia.vivoad.SplashListener;
import com.elvilia.vivoad.VivoAdUtil;

public class SplashAdActivity extends Activity {

    private static final String TAG = "SplashAdActivity";
    private boolean isForceMain = false;
    /**
     * Kept so the ad callbacks can reach it; set in onCreate.
     */
    private Activity mActivity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        showSplashAd();
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, AppActivity.class));
        // Finishing here stops back from the main activity from reopening the splash.
        finish();
    }

    public void showSplashAd() {
        Log.d(TAG, "开屏广告");
        // Posting to the UI thread lets the method work when called from another thread, and from
        // onCreate it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoAdUtil.showSplash(mActivity, Constant.VIVO_AD_SPLASH, new SplashListener() {

                    @Override
                    public void showSuccess() {
                        Log.d(TAG, "展示成功");
                    }

                    @Override
                    public void toNextActivity() {
                        Log.d(TAG, "进入下个Activity");
                        goToMainActivity();
                    }
                });
            }
        });
    }
}
