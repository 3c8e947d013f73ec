// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
        // No browser to return to here.
    }
}
