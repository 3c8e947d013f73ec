/*
 * Holds the splash ad position id as a shared constant.
 */
package org.cocos2dx.javascript;

public class Constant {

    //开屏广告位 id
    public static final String VIVO_AD_SPLASH = "YOUR_SPLASH_POS_ID";

}
