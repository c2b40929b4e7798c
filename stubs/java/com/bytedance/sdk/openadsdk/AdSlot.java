// Stand-in for the Pangle ad SDK (open_ad_sdk.aar): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;

    private AdSlot(Builder b) {
        codeId = b.codeId;
    }

    public static class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private int width, height, nativeAdType, adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { supportDeepLink = support; return this; }

        public Builder setImageAcceptedSize(int width, int height) { this.width = width; this.height = height; return this; }

        public Builder setNativeAdType(int type) { nativeAdType = type; return this; }

        public Builder setAdCount(int count) { adCount = count; return this; }

        /**
         * Only the code id reaches the slot; the size, type, count and deep-link settings are
         * dropped.
         */
        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
