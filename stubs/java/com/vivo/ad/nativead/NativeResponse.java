// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

/**
 * One native ad's material, made by whoever queues it (see VivoNativeAd.queueResponses).
 */
public class NativeResponse {

    private final int materialMode;
    private final int adType;
    private final int appStatus;
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final List<String> imgUrl;
    private final int[] imgDimensions;
    private final Bitmap adLogo;
    private final String adMarkUrl;
    private final String adMarkText;
    private final String adTag;
    private NativeAdListener listener;

    /** Stand-in only: the material this response carries. */
    public NativeResponse(int materialMode, int adType, int appStatus, String title, String desc, String iconUrl,
                          List<String> imgUrl, int[] imgDimensions, Bitmap adLogo, String adMarkUrl,
                          String adMarkText, String adTag) {
        this.materialMode = materialMode;
        this.adType = adType;
        this.appStatus = appStatus;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
        this.imgDimensions = imgDimensions;
        this.adLogo = adLogo;
        this.adMarkUrl = adMarkUrl;
        this.adMarkText = adMarkText;
        this.adTag = adTag;
    }

    /** Stand-in only: set by VivoNativeAd when it delivers this response. */
    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    /** Reports the ad shown; a click on the ad view or on the click view reports a click. */
    public void registerView(VivoNativeAdContainer adView, FrameLayout.LayoutParams logoParams, View clickView) {
        View.OnClickListener click = v -> listener.onClick(this);
        adView.setOnClickListener(click);
        if (clickView != null) {
            clickView.setOnClickListener(click);
        }
        listener.onAdShow(this);
    }

    public void registerView(VivoNativeAdContainer adView, FrameLayout.LayoutParams logoParams, View clickView,
                             NativeVideoView videoView) {
        registerView(adView, logoParams, clickView);
    }
}
