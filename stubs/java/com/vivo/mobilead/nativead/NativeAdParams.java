// Stand-in for vivo's ad SDK (the ad service is not part of this project): a plain placeholder.
package com.vivo.mobilead.nativead;

public class NativeAdParams {

    final String positionId;

    private NativeAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public NativeAdParams build() {
            return new NativeAdParams(positionId);
        }
    }
}
