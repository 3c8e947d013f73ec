// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What every stand-in ad shows: its name and a close button. A click on it counts as a click on
 * the ad; the close button removes it and then reports the close.
 */
public final class Placeholder {

    public static final int NO_POSITION_ID = 40001;
    public static final int NO_AD = 40002;

    private Placeholder() {
    }

    public static View view(Context context, String name, String closeWord, Runnable onClick, Runnable onClose) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(name);
        layout.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(context);
        close.setText(closeWord);
        close.setOnClickListener(v -> {
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            onClose.run();
        });
        layout.addView(close);
        layout.setOnClickListener(v -> onClick.run());
        return layout;
    }

    public static Dialog dialog(Activity activity, String name, String closeWord, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, name, closeWord, onClick, () -> {
            dialog.dismiss();
            onClose.run();
        }));
        dialog.show();
        return dialog;
    }
}
