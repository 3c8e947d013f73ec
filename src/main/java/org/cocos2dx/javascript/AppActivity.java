package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * 游戏主界面；绘制游戏的引擎不在本项目中。
 */
public class AppActivity extends Activity {
}
