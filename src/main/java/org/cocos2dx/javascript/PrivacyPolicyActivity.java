/*
 * Shows the privacy policy from a bundled HTML asset and asks the player to accept it before the
 * game starts. The agree button agrees directly. The exit button opens a dialog that offers
 * agreement again or quitting. Agreeing stores an acceptance flag and hands over to the splash ad
 * screen, while quitting just closes this screen.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.hfwl.wdmxxz.vivo.R;

public class PrivacyPolicyActivity extends Activity {

    /**
     * Lets the anonymous listeners reach the activity, and it is set before any listener can fire.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        WebView webView = findViewById(R.id.webview);
        Button exitBtn = findViewById(R.id.btn_exit);
        Button agreeBtn = findViewById(R.id.btn_agree);

        webView.loadUrl("file:///android_asset/web/yinsi.htm");

        mActivity = this;
        //退出按钮点击事件
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // Declining is not final, because the dialog offers agreement again or a plain
                // exit.
                builder.setMessage("不同意无法进入游戏");
                builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        agreeAndOpenSplash();
                    }
                });

                builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.finish();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        //同意按钮点击事件
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeAndOpenSplash();
            }
        });

        //保持屏幕唤醒状态，避免进入睡眠状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void agreeAndOpenSplash() {
        //记录已经同意
        getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("isagree", true).commit();

        //跳转开屏广告页面
        startActivity(new Intent(this, SplashAdActivity.class));
        // Finishing removes the policy screen from the back stack, so pressing back on the splash
        // screen does not return here.
        finish();
    }
}
