/*
 * Holds the app ID, signing key and CP ID as constants; VivoSign reads APP_ID and APP_KEY.
 */
package com.elvilia.vivopay;

public class Config {

    //用于拉起支付界面的唯一标识
    public static final String APP_ID = "YOUR_APP_ID";

    //支付签名密钥
    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String CP_ID = "YOUR_CP_ID";

}
