/*
 * Robolectric tests for start-up: the launcher privacy screen with its agree and decline paths,
 * the read-only policy screen, the splash ad screen leading to AppActivity, and SplashAd with an
 * empty id. Agreement is read back from the "agree" preferences under "isagree" to check which
 * path stored it. Moves between screens are checked through the next started intent plus
 * isFinishing on the screen left.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.elvilia.vivoad.SplashListener;
import com.elvilia.vivoad.ad.SplashAd;
import com.hfwl.wdmxxz.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the app as the host does: the launcher activity that the manifest names. */
    static Activity launch() {
        // The launcher class is resolved from the manifest through the package manager, so the
        // tests follow whatever the manifest names; an unknown class fails the test.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean agreed(Activity activity) {
        // False when nothing was ever stored.
        return activity.getSharedPreferences("agree", Context.MODE_PRIVATE).getBoolean("isagree", false);
    }

    private static void assertStarted(Activity from, Class<?> cls) {
        // getNextStartedActivity consumes the intent and gives null when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void launcherShowsPolicyAndAgreeMovesToSplash() {
        Activity activity = launch();
        assertTrue(activity instanceof PrivacyPolicyActivity);
        // The target SDK level is pinned at 34.
        assertEquals(34, activity.getApplicationInfo().targetSdkVersion);
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/web/yinsi.htm", shadowOf(webView).getLastLoadedUrl());

        // Agreeing stores the flag, starts the splash screen and finishes the policy screen.
        activity.findViewById(R.id.btn_agree).performClick();
        assertTrue(agreed(activity));
        assertStarted(activity, SplashAdActivity.class);
    }

    @Test
    public void declineDialogAgreeOrExit() {
        Activity activity = launch();
        activity.findViewById(R.id.btn_exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("不同意无法进入游戏", shadowOf(dialog).getMessage().toString());
        // The neutral button exits: the screen finishes, nothing is stored and nothing is started.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(agreed(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Activity again = launch();
        again.findViewById(R.id.btn_exit).performClick();
        // The dialog's positive button agrees just as the agree button does.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreed(again));
        assertStarted(again, SplashAdActivity.class);
    }

    @Test
    public void readOnlyPolicyExitOnlyFinishes() {
        Activity activity = Robolectric.buildActivity(PrivacyPolicyOnlyActivity.class).setup().visible().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/web/yinsi.htm", shadowOf(webView).getLastLoadedUrl());
        // Here exit only finishes; no dialog appears and no screen is started.
        activity.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void splashShownThenSkippedOpensGame() {
        Activity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().visible().get();
        // A successful splash is logged under the tag "SplashAdActivity" with the message "展示成功".
        assertTrue(ShadowLog.getLogsForTag("SplashAdActivity").stream().anyMatch(l -> l.msg.equals("展示成功")));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(splash.isFinishing());

        // Skipping closes the ad dialog, starts AppActivity and finishes the splash screen.
        TestViews.click(ad.getWindow().getDecorView(), "跳过");
        assertFalse(ad.isShowing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // AppActivity built from that intent must not finish itself.
        assertFalse(Robolectric.buildActivity(AppActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void splashWithoutAdGoesOn() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        // An empty id skips the ad: only toNextActivity is heard, with no showSuccess.
        SplashAd.getInstance().showSplash(activity, "", new SplashListener() {
            @Override
            public void showSuccess() {
                events.add("showSuccess");
            }

            @Override
            public void toNextActivity() {
                events.add("toNextActivity");
            }
        });
        assertEquals(List.of("toNextActivity"), events);
    }
}
