/*
 * Robolectric tests that drive the banner, interstitial, native, floating icon and reward video
 * ads on a visible AppActivity. They check what each ad adds to the content view or to a dialog,
 * and which events the Recorder callback hears and in what order. The ad classes are reached
 * through getInstance(), so repeated show calls are checked for replacing, not stacking, their
 * views. Native ads come from responses queued on VivoNativeAd and only appear after the main
 * looper is idled. Failures are checked as a single showFailed event that contains a message
 * fragment.
 */
package com.elvilia.vivoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvilia.vivoad.ad.BannerAd;
import com.elvilia.vivoad.ad.InterstitialAd;
import com.elvilia.vivoad.ad.NativeAd;
import com.elvilia.vivoad.ad.NativeIcon;
import com.elvilia.vivoad.ad.RewardVideoAd;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestViews;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * Any non-empty id works; the empty string is what drives the "position id is empty" failure
     * path.
     */
    private static final String POS_ID = "pos";

    private Activity activity;
    private ViewGroup content;
    /**
     * One Recorder per test; tests clear it between phases so later assertions index from zero.
     */
    private final Recorder callback = new Recorder();

    /** What the game's callback heard, in order. */
    static class Recorder implements AdCallback {
        /**
         * Entries look like "showSuccess" or "showFailed:position id is empty", in the order the
         * ad reported them.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void showSuccess() {
            events.add("showSuccess");
        }

        @Override
        public void showFailed(String msg) {
            events.add("showFailed:" + msg);
        }

        @Override
        public void close() {
            events.add("close");
        }

        @Override
        public void videoReward() {
            events.add("videoReward");
        }
    }

    @Before
    public void setUp() {
        // A fresh, visible activity per test, so views from an earlier test never count here.
        recreateActivity();
    }

    private Dialog shownDialog() {
        // getLatestDialog gives the most recently created dialog; asserting it is still showing
        // makes sure later clicks target a live window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void assertFailedWith(String text) {
        // Exactly one event, matched with contains rather than equals, so the ad may add more text
        // around the expected fragment.
        assertEquals(1, callback.events.size());
        assertTrue(callback.events.get(0), callback.events.get(0).startsWith("showFailed:"));
        assertTrue(callback.events.get(0), callback.events.get(0).contains(text));
    }

    @Test
    public void bannerAtBottomCentredHalfWidthReplacedAndClosed() {
        // The second show must replace the first banner: the checks below expect one container
        // holding one banner, yet two showSuccess events.
        BannerAd.getInstance().showBanner(activity, POS_ID, callback);
        BannerAd.getInstance().showBanner(activity, POS_ID, callback);
        assertEquals(1, content.getChildCount());
        FrameLayout container = (FrameLayout) content.getChildAt(0);
        // The container sits at the bottom of the content view.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, container.getChildCount());
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        // The banner takes half the screen width through integer division, e.g. 1080 px gives 540
        // and 1081 px also gives 540.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, banner.width);
        assertEquals(Gravity.CENTER, banner.gravity);
        assertEquals(List.of("showSuccess", "showSuccess"), callback.events);

        // The click finds the single view showing "关闭"; TestViews throws if there are none or
        // several.
        TestViews.click(container, "关闭");
        assertEquals("close", callback.events.get(2));

        BannerAd.getInstance().showBanner(activity, POS_ID, callback);
        // closeBanner empties the container but leaves it attached, so content still has one
        // child.
        BannerAd.getInstance().closeBanner();
        assertEquals(1, content.getChildCount());
        assertEquals(0, container.getChildCount());

        // A recreated game screen gets the banner on its own content, not the old one's.
        recreateActivity();
        // After recreation the banner must go into the new activity's content, whose container
        // then holds one banner.
        BannerAd.getInstance().showBanner(activity, POS_ID, callback);
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }

    private void recreateActivity() {
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so that views can be found and clicked.
        activity = Robolectric.buildActivity(AppActivity.class).setup().visible().get();
        content = activity.findViewById(android.R.id.content);
    }

    @Test
    public void bannerWithoutPositionFails() {
        BannerAd.getInstance().showBanner(activity, "", callback);
        // An empty id fails at once, with no showSuccess before it.
        assertEquals(List.of("showFailed:position id is empty"), callback.events);
    }

    @Test
    public void interstitialShownAndClosed() {
        InterstitialAd.getInstance().showInterstitial(activity, POS_ID, callback);
        // The interstitial is a Dialog, so its close button is searched in the dialog's decor
        // view, not in the activity content.
        TestViews.click(shownDialog().getWindow().getDecorView(), "关闭");
        assertEquals(List.of("showSuccess", "close"), callback.events);

        callback.events.clear();
        InterstitialAd.getInstance().showInterstitial(activity, "", callback);
        assertFailedWith("position id is empty");
    }

    private static NativeResponse response(int materialMode, int adType, int appStatus, Bitmap logo,
                                           String markUrl, String markText, String adTag) {
        // Fixed title "标题", description "描述", an empty string, a one-element list holding null and
        // a fixed int pair; only the varied fields come from the arguments.
        return new NativeResponse(materialMode, adType, appStatus, "标题", "描述", "",
                Collections.singletonList(null), new int[]{1280, 720}, logo, markUrl, markText, adTag);
    }

    /** Shows a queued response and returns the overlay it was drawn into. */
    private ViewGroup showNative(NativeResponse response) {
        // Queued responses feed the next load; with nothing queued the later test gets "no ad".
        VivoNativeAd.queueResponses(response);
        NativeAd.getInstance().showNativeAd(activity, POS_ID, callback);
        // The ad is delivered through posts to the main looper, so idling it runs them before the
        // overlay is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest content child is taken as the overlay, and it must fill the full height.
        ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
        return overlay;
    }

    private static int buttonColor(View ad) {
        // The install button's state is read from its GradientDrawable background colour.
        return ((GradientDrawable) ad.findViewById(R.id.btn_install).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void nativeLargeImageShownAndClosed() {
        // Material mode 2 with ad type 1 is a large image without an app row: the title shows and
        // ll_app_info is gone.
        ViewGroup overlay = showNative(response(2, 1, 0, null, null, null, null));
        assertEquals(1, overlay.getChildCount());
        View ad = overlay.getChildAt(0);
        TextView title = ad.findViewById(R.id.tv_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("标题", title.getText().toString());
        assertEquals(View.GONE, ad.findViewById(R.id.ll_app_info).getVisibility());
        assertEquals(List.of("showSuccess"), callback.events);

        // Closing reports close and empties the overlay.
        ad.findViewById(R.id.btn_close_large).performClick();
        assertEquals(List.of("showSuccess", "close"), callback.events);
        assertEquals(0, overlay.getChildCount());

        recreateActivity();
        // A recreated activity gets its own overlay holding exactly one ad.
        assertEquals(1, showNative(response(2, 1, 0, null, null, null, null)).getChildCount());
    }

    @Test
    public void nativeAppRowAndInstallButtonFollowTypeAndStatus() {
        // Ad type 8 hides the large title and the install button, and shows the title in the app
        // row instead.
        View rpk = showNative(response(2, 8, 0, null, null, null, null)).getChildAt(0);
        assertEquals(View.GONE, rpk.findViewById(R.id.tv_title).getVisibility());
        assertEquals("标题", ((TextView) rpk.findViewById(R.id.tv_app_title)).getText().toString());
        assertEquals(View.GONE, rpk.findViewById(R.id.btn_install).getVisibility());

        // Ad type 2 with app status 0, 1 and 5 must give three distinct button colours, pinned
        // below as exact ARGB values.
        int install = buttonColor(showNative(response(2, 2, 0, null, null, null, null)).getChildAt(0));
        int open = buttonColor(showNative(response(2, 2, 1, null, null, null, null)).getChildAt(0));
        int detail = buttonColor(showNative(response(2, 2, 5, null, null, null, null)).getChildAt(0));
        assertEquals(0xFF1565C0, install);
        assertEquals(0xFF2E7D32, open);
        assertEquals(0xFFE65100, detail);
    }

    @Test
    public void nativeAdMarkFallsBackFromLogoToUrlToText() {
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // When a logo bitmap is present it wins over both the mark URL and the texts.
        View ad = showNative(response(2, 1, 0, logo, "file:///android_asset/mark.png", "标记", "标签")).getChildAt(0);
        ImageView logoView = ad.findViewById(R.id.iv_ad_mark_logo);
        TextView markText = ad.findViewById(R.id.tv_ad_mark_text);
        assertEquals(View.VISIBLE, logoView.getVisibility());
        assertEquals(View.GONE, markText.getVisibility());
        assertEquals(logo, ((BitmapDrawable) logoView.getDrawable()).getBitmap());

        // Without a logo, a non-empty mark URL still shows the image view rather than text.
        ad = showNative(response(2, 1, 0, null, "file:///android_asset/mark.png", "标记", "标签")).getChildAt(0);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.tv_ad_mark_text).getVisibility());

        // Each row is {markText, adTag, expected}: markText if non-empty, else adTag, else "广告";
        // the middle row shows that "" counts as missing.
        String[][] cases = {{"标记", "标签", "标记"}, {"", "标签", "标签"}, {null, null, "广告"}};
        for (String[] c : cases) {
            // An empty URL forces the text path for every row.
            ad = showNative(response(2, 1, 0, null, "", c[0], c[1])).getChildAt(0);
            markText = ad.findViewById(R.id.tv_ad_mark_text);
            assertEquals(View.VISIBLE, markText.getVisibility());
            assertEquals(View.GONE, ad.findViewById(R.id.iv_ad_mark_logo).getVisibility());
            assertEquals(c[2], markText.getText().toString());
        }
    }

    @Test
    public void nativeOtherStyleOrNoAdFails() {
        // Material mode 3 is rejected: nothing is added and the failure names the style.
        assertEquals(0, showNative(response(3, 1, 0, null, null, null, null)).getChildCount());
        assertEquals(List.of("showFailed:非大图样式信息流广告"), callback.events);

        callback.events.clear();
        // Nothing is queued this time, so the load reports "no ad".
        NativeAd.getInstance().showNativeAd(activity, POS_ID, callback);
        assertFailedWith("no ad");
    }

    @Test
    public void floatIconShownOnceReplacedClosedAndRemoved() {
        NativeIcon.getInstance().showNativeIcon(activity, POS_ID, callback);
        // A second show replaces the icon, leaving one "悬浮图标" view but two showSuccess events.
        NativeIcon.getInstance().showNativeIcon(activity, POS_ID, callback);
        assertEquals(1, TestViews.withText(content, "悬浮图标").size());
        assertEquals(List.of("showSuccess", "showSuccess"), callback.events);

        // The icon's own close button removes it and reports close as the third event.
        TestViews.click(content, "关闭");
        assertEquals("close", callback.events.get(2));
        assertEquals(0, TestViews.withText(content, "悬浮图标").size());

        NativeIcon.getInstance().showNativeIcon(activity, POS_ID, callback);
        // closeNativeIcon removes the icon silently: the count of 4 is the earlier 3 plus this
        // show's showSuccess, with no close event.
        NativeIcon.getInstance().closeNativeIcon();
        assertEquals(0, TestViews.withText(content, "悬浮图标").size());
        assertEquals(4, callback.events.size());

        callback.events.clear();
        NativeIcon.getInstance().showNativeIcon(activity, "", callback);
        assertFailedWith("position id is empty");
    }

    @Test
    public void rewardVideoRewardsThenCloses() {
        RewardVideoAd.getInstance().showRewardVideo(activity, POS_ID, callback);
        // showSuccess arrives as soon as the video dialog opens, before any click.
        assertEquals(List.of("showSuccess"), callback.events);
        Dialog dialog = shownDialog();
        // A single close click dismisses the dialog and reports videoReward before close, with no
        // wait for playback.
        TestViews.click(dialog.getWindow().getDecorView(), "关闭");
        assertFalse(dialog.isShowing());
        assertEquals(List.of("showSuccess", "videoReward", "close"), callback.events);

        callback.events.clear();
        RewardVideoAd.getInstance().showRewardVideo(activity, "", callback);
        assertFailedWith("position id is empty");
    }
}
