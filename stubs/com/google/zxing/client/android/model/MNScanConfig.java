// Stand-in for MNScanner's scan config (the camera code scanner, not on Maven Central): the look of a camera screen the stand-in does not draw.
package com.google.zxing.client.android.model;

public class MNScanConfig {

    private MNScanConfig() {
    }

    /** Every option is accepted for the caller's chain: the stand-in has no camera preview to style. */
    public static class Builder {

        public Builder isShowResultPoint(boolean show) {
            return this;
        }

        public Builder isShowPhotoAlbum(boolean show) {
            return this;
        }

        public Builder isShowZoomController(boolean show) {
            return this;
        }

        public Builder setScanColor(String color) {
            return this;
        }

        public Builder setFullScreenScan(boolean fullScreen) {
            return this;
        }

        public Builder setScanHintText(String hint) {
            return this;
        }

        public Builder setBgColor(String color) {
            return this;
        }

        public Builder isShowLightController(boolean show) {
            return this;
        }

        public Builder setStatusBarConfigs(String color, boolean darkFont) {
            return this;
        }

        public Builder setResultPointConfigs(int outerRadius, int innerRadius, int strokeWidth, String innerColor, String outerColor) {
            return this;
        }

        public Builder setScanFrameHeightOffsets(int offset) {
            return this;
        }

        public Builder setSupportMultiQRCode(boolean support) {
            return this;
        }

        public MNScanConfig builder() {
            return new MNScanConfig();
        }
    }
}
