/*
 * Shows the same privacy policy asset for reading only, with no agree action and no stored flag.
 * The exit button simply closes the screen and changes nothing else.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.hfwl.wdmxxz.vivo.R;

public class PrivacyPolicyOnlyActivity extends Activity {

    /**
     * Held for the click listener, and assigned before the listener is attached.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy2);

        WebView webView = findViewById(R.id.webview);
        Button exitBtn = findViewById(R.id.btn_exit);

        webView.loadUrl("file:///android_asset/web/yinsi.htm");

        mActivity = this;
        //退出按钮点击事件
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });

        //保持屏幕唤醒状态，避免进入睡眠状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
