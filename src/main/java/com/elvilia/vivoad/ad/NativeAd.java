/*
 * Loads one native feed ad for a placement through the ad SDK and draws it into a full-screen
 * FrameLayout overlay added to the calling activity. showNativeAd stores the activity and
 * callback, prepares the overlay with initView and starts the load. onADLoaded keeps the first
 * response in mNativeResponse and renders it with showLargeImageAd only when its material mode is
 * 2; otherwise it reports failure. Every render helper inflates a layout, fills it from
 * mNativeResponse, adds the ad mark through renderAdLogoAndTag, puts it in the overlay and
 * registers it with the response. The callback gets showFailed when there is no ad or the style is
 * unsupported, showSuccess when the SDK reports the ad shown, and close from a close button. All
 * state sits in one lazily created shared instance, so a new call replaces the activity, callback
 * and response of the previous one.
 */
package com.elvilia.vivoad.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvilia.vivoad.AdCallback;
import com.elvilia.vivoad.R;
import com.elvilia.vivoad.util.VAdType;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

/**
 * Keeps the current request's activity, callback, SDK loader and response in fields, because the
 * SDK listener and the close handlers run later and read them from there.
 */
public class NativeAd {
    private static final String TAG = "NativeAd";

    /**
     * Created by the first getInstance call and never cleared in this class, so every caller
     * shares one set of fields.
     */
    private static NativeAd instance;

    private Activity mActivity;
    private VivoNativeAd mVivoNativeAd;
    /**
     * The ad being rendered. It is set in onADLoaded and read by every render helper, setButton
     * and renderAdLogoAndTag, so these must run only after it is set.
     */
    private NativeResponse mNativeResponse;
    /**
     * Full-screen overlay in the activity's content view that holds the rendered ad; it is rebuilt
     * only when the activity changes.
     */
    private FrameLayout container;
    private AdCallback mAdCallback;

    /**
     * Lazily creates the shared instance with a plain null check and returns the same object on
     * later calls.
     */
    public static NativeAd getInstance() {
        if (instance == null) {
            instance = new NativeAd();
        }
        return instance;
    }

    /**
     * 信息流广告
     */
    public void showNativeAd(Activity activity, String posId, AdCallback adCallback) {
        // These fields must be set before initView, which reads mActivity, and before any listener
        // callback, which reads mAdCallback.
        mActivity = activity;
        mAdCallback = adCallback;
        initView();

        // Only the placement ID goes into the request parameters.
        NativeAdParams.Builder builder = new NativeAdParams.Builder(posId);
        mVivoNativeAd = new VivoNativeAd(mActivity, builder.build(), new NativeAdListener() {

            @Override
            public void onADLoaded(List<NativeResponse> list) {
                // A null list, an empty list or a null first entry all take the NOADReturn path.
                // When several ads arrive, only the first is used.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    mNativeResponse = list.get(0);
                    // Clears the previous ad from the reused container so the new ad does not
                    // stack on top of it.
                    container.removeAllViews();
                    Log.i(TAG, "mNativeResponse.getMaterialMode() = " + mNativeResponse.getMaterialMode());

                    // only the large image style is supported
                    if (mNativeResponse.getMaterialMode() == 2) {
                        showLargeImageAd();
                    } else {
                        // Uses the captured parameter, not the field; the two differ only if a
                        // later showNativeAd call has replaced mAdCallback before this load
                        // returns.
                        if (adCallback != null) {
                            adCallback.showFailed("非大图样式信息流广告");
                        }
                    }
                } else {
                    Log.i(TAG, "NOADReturn");
                    if (mAdCallback != null) {
                        mAdCallback.showFailed("NOADReturn");
                    }
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.i(TAG, "onNoAD: " + error);
                if (mAdCallback != null) {
                    // The SDK error is passed on as its toString text.
                    mAdCallback.showFailed(error.toString());
                }
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                Log.i("广告被点击", "onAdClick................");
            }

            @Override
            public void onAdShow(NativeResponse nativeResponse) {
                // Success is reported when the SDK signals that the ad was shown, not when the
                // view is added to the container.
                if (mAdCallback != null) {
                    mAdCallback.showSuccess();
                }
            }
        });

        // Loading is asynchronous; every outcome reaches the caller through the listener above.
        mVivoNativeAd.loadAd();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The container is created and attached on the first call from each activity, and fills
        // its content area. Later calls from that activity reuse it and only make it visible
        // again. Close handlers remove its children but leave it attached.
        if(container == null || container.getContext() != mActivity) {
            container = new FrameLayout(mActivity);
            container.bringToFront();

            FrameLayout.LayoutParams adlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adlp.gravity = Gravity.CENTER;
            // addContentView adds the overlay alongside the activity's existing content rather
            // than replacing it.
            mActivity.addContentView(container, adlp);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 视频样式
     */
    private void showVideo() {
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_video, null);

        // The layout was inflated with a null parent, so its root layout params are set here: full
        // width, height wrapped to content, centered in the overlay.
        FrameLayout.LayoutParams adlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adlp.gravity = Gravity.CENTER;
        adView.setLayoutParams(adlp);

        NativeVideoView videoView = adView.findViewById(R.id.nvv_video);

        Button btnInstall = adView.findViewById(R.id.btn_install);

        TextView tvTitle = adView.findViewById(R.id.tv_title);
        tvTitle.setText(mNativeResponse.getTitle());

        Button close = adView.findViewById(R.id.btn_close_video);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdCallback != null) {
                        mAdCallback.close();
                    }

                    container.removeAllViews();
                }
            });
        }

        renderAdLogoAndTag(adView);
        container.addView(adView);

        // The ad view is registered with the response after it is placed in the container, along
        // with the install button and the video view.
        mNativeResponse.registerView(adView, null, btnInstall, videoView);

        videoView.start();
        // The media listener is attached after start(), and each of its callbacks only writes a
        // log line.
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.v(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.v(TAG, "onVideoError" + vivoAdError.toString());
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG, "onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log.v(TAG, "onVideoCached");
            }
        });
    }

    /**
     * 无图样式
     */
    private void showNoneImageAd() {
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_no_image, null);

        FrameLayout.LayoutParams adlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Overrides the MATCH_PARENT width with a fixed 1080 pixels, so the card is 1080px wide on
        // any screen and centered by the gravity below.
        adlp.width = 1080;
        adlp.gravity = Gravity.CENTER;
        adView.setLayoutParams(adlp);
        ImageView ivIcon = adView.findViewById(R.id.iv_icon);
        TextView tvTitle = adView.findViewById(R.id.tv_title);
        TextView tvDesc = adView.findViewById(R.id.tv_desc);

        Button close = adView.findViewById(R.id.btn_close_no);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdCallback != null) {
                        mAdCallback.close();
                    }

                    container.removeAllViews();
                }
            });
        }

        tvTitle.setText(mNativeResponse.getTitle());
        tvDesc.setText(mNativeResponse.getDesc());
        // Picasso loads the icon asynchronously; the view is added and registered without waiting
        // for it.
        Picasso.with(mActivity)
                .load(mNativeResponse.getIconUrl())
                .into(ivIcon);
        renderAdLogoAndTag(adView);
        container.addView(adView);
        // No button is registered for this style.
        mNativeResponse.registerView(adView, null, null);
    }

    /**
     * 微图样式
     */
    private void showTinyImageAd() {
        VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_tiny_image, null);

        FrameLayout.LayoutParams adlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adlp.width = 1080;
        adlp.gravity = Gravity.CENTER;
        adView.setLayoutParams(adlp);
        ImageView ivImage = adView.findViewById(R.id.iv_image);
        TextView tvTitle = adView.findViewById(R.id.tv_title);

        Button close = adView.findViewById(R.id.btn_close_tiny);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdCallback != null) {
                        mAdCallback.close();
                    }

                    container.removeAllViews();
                }
            });
        }

        // Only the first image URL is used for this style.
        Picasso.with(mActivity)
                .load(mNativeResponse.getImgUrl().get(0))
                .into(ivImage);
        tvTitle.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(adView);
        container.addView(adView);
        mNativeResponse.registerView(adView, null, null);
    }

    /**
     * 大图样式
     */
    private void showLargeImageAd() {
        // Final because the layout listener below captures it.
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_large_image, null);

        FrameLayout.LayoutParams adlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adlp.gravity = Gravity.CENTER;
        adView.setLayoutParams(adlp);
        final ImageView ivImage = adView.findViewById(R.id.iv_image);
        ImageView ivAppIcon = adView.findViewById(R.id.iv_icon);
        LinearLayout llAppInfo = adView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = adView.findViewById(R.id.tv_app_title);
        Button btnInstall = adView.findViewById(R.id.btn_install);
        TextView tvTitle = adView.findViewById(R.id.tv_title);

        Button close = adView.findViewById(R.id.btn_close_large);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdCallback != null) {
                        mAdCallback.close();
                    }

                    container.removeAllViews();
                }
            });
        }

        // Sizing waits for the first layout pass, since ivImage has no measured width before then.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the resize and image load run only once.
                // The removeOnGlobalLayoutListener name exists from API 16; older devices use the
                // earlier name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int adImageWidth = mNativeResponse.getImgDimensions()[0];
                int adImageHeight = mNativeResponse.getImgDimensions()[1];

                int rlWidth = ivImage.getMeasuredWidth();
                // Height keeps the creative's aspect ratio at the measured width: a 1280x720 image
                // in a 1080px wide view gives 1080 / 1280 * 720 = 607.5, rounded to 608.
                int rlHeight = Math.round(rlWidth / (float) adImageWidth * adImageHeight);

                // The cast requires ivImage's parent in the layout to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.height = rlHeight;
                ivImage.setLayoutParams(layoutParams);

                // The image is requested only after its view has its final height; noFade shows it
                // without the fade-in animation.
                Picasso.with(mActivity)
                        .load(mNativeResponse.getImgUrl().get(0))
                        .noFade()
                        .into(ivImage);
            }
        });

        // An empty or null icon URL leaves ivAppIcon with whatever the layout sets.
        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Picasso.with(mActivity)
                    .load(mNativeResponse.getIconUrl())
                    .into(ivAppIcon);
        }

        // For a website ad the app info row is hidden and the title goes in the plain title view.
        // Every other type shows the app row with the title inside it. An RPK ad also hides the
        // install button; the other types style it by app status.
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(mNativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {
                btnInstall.setVisibility(View.GONE);
            } else {
                // The background follows the app status; see setButton.
                setButton(btnInstall);
            }
        }

        renderAdLogoAndTag(adView);
        container.addView(adView);
        // Registers btnInstall with the response even when it was hidden for an RPK ad.
        mNativeResponse.registerView(adView, null, btnInstall);
    }

    /**
     * 多图样式
     */
    private void showMultiImageAd() {
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_multi_image, null);

        FrameLayout.LayoutParams adlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed 1080px width, as in the tiny and no-image styles.
        adlp.width = 1080;
        adlp.gravity = Gravity.CENTER;
        adView.setLayoutParams(adlp);
        final LinearLayout llMultiImage = adView.findViewById(R.id.ll_multi_image);
        final ImageView ivImage = adView.findViewById(R.id.iv_image);
        final ImageView ivImage1 = adView.findViewById(R.id.iv_image1);
        final ImageView ivImage2 = adView.findViewById(R.id.iv_image2);
        LinearLayout llAppInfo = adView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = adView.findViewById(R.id.tv_app_title);
        Button btnInstall = adView.findViewById(R.id.btn_install);

        Button close = adView.findViewById(R.id.btn_close_multi);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdCallback != null) {
                        mAdCallback.close();
                    }

                    container.removeAllViews();
                }
            });
        }

        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int adImageWidth = mNativeResponse.getImgDimensions()[0];
                int adImageHeight = mNativeResponse.getImgDimensions()[1];

                // The three thumbnails share the width of their row, measured in this first layout
                // pass.
                int rlWidth = llMultiImage.getMeasuredWidth();
                // Takes 2dp off the row before splitting it in three: a 1080px row at density 3
                // gives (1080 - 6) / 3 = 358px, with integer division dropping any remainder.
                int singleImageWidth = (rlWidth - dp2px(mActivity, 2)) / 3;
                // Same aspect-ratio rule as the large image: 358 / 1280 * 720 = 201.375, rounded
                // to 201.
                int singleImageHeight = Math.round(singleImageWidth / (float) adImageWidth * adImageHeight);

                // All three image params are cast to LinearLayout.LayoutParams, so each image's
                // parent in the layout must be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.width = singleImageWidth;
                layoutParams.height = singleImageHeight;
                ivImage.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                layoutParams1.width = singleImageWidth;
                layoutParams1.height = singleImageHeight;
                ivImage1.setLayoutParams(layoutParams1);

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                layoutParams2.width = singleImageWidth;
                layoutParams2.height = singleImageHeight;
                ivImage2.setLayoutParams(layoutParams2);

                // Reads image URLs at indexes 0, 1 and 2, so the response must carry at least
                // three. Every thumbnail uses the same computed size.
                Picasso.with(mActivity)
                        .load(mNativeResponse.getImgUrl().get(0))
                        .noFade()
                        .into(ivImage);

                Picasso.with(mActivity)
                        .load(mNativeResponse.getImgUrl().get(1))
                        .noFade()
                        .into(ivImage1);

                Picasso.with(mActivity)
                        .load(mNativeResponse.getImgUrl().get(2))
                        .noFade()
                        .into(ivImage2);
            }
        });

        // Same ad type rule as the large image style, except that a website ad shows no title at
        // all.
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(btnInstall);
            }
        }

        renderAdLogoAndTag(adView);
        container.addView(adView);
        // Same registration as the large image style, with the install button as the extra view.
        mNativeResponse.registerView(adView, null, btnInstall);
    }

    /**
     * Converts dp to pixels with the screen density and truncates: 2dp at density 2.75 is 5.5,
     * returned as 5.
     */
    public int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Picks the button background from the app status: 0 uses the install drawable, 1 the open
     * drawable, and any other value the detail drawable.
     */
    private void setButton(Button button) {
        switch (mNativeResponse.getAPPStatus()) {
            case 0:
                button.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                button.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                button.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }

    /**
     * Shows either the logo image or the text mark, never both. A logo bitmap from the response
     * wins, then a mark image URL loaded by Picasso, then text. Each layout passed here must
     * contain both mark views.
     */
    private void renderAdLogoAndTag(View parent) {
        ImageView logo = parent.findViewById(R.id.iv_ad_mark_logo);
        TextView tvAdMarkText = parent.findViewById(R.id.tv_ad_mark_text);
        if (mNativeResponse.getAdLogo() != null) {
            logo.setVisibility(View.VISIBLE);
            tvAdMarkText.setVisibility(View.GONE);
            logo.setImageBitmap(mNativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(mNativeResponse.getAdMarkUrl())) {
            logo.setVisibility(View.VISIBLE);
            tvAdMarkText.setVisibility(View.GONE);
            Picasso.with(mActivity)
                    .load(mNativeResponse.getAdMarkUrl())
                    .into(logo);
        } else {
            String adTag = "";
            // The text falls back from the mark text to the ad tag to a fixed default label,
            // skipping null or empty values.
            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                adTag = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                adTag = mNativeResponse.getAdTag();
            } else {
                adTag = "广告";
            }
            tvAdMarkText.setVisibility(View.VISIBLE);
            logo.setVisibility(View.GONE);
            tvAdMarkText.setText(adTag);
        }
    }
}
