// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Plays nothing: there is no video to play here.
 */
public class NativeVideoView extends View {

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaListener(MediaListener mediaListener) {
        // No video plays here, so there are no media events to report.
    }

    public void start() {
        // Nothing to play.
    }
}
