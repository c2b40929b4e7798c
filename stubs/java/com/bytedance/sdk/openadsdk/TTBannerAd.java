// Stand-in for the Pangle ad SDK (open_ad_sdk.aar): a ready-made banner view.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {
    private final View bannerView;
    private int slideIntervalTime;

    TTBannerAd(View bannerView) {
        this.bannerView = bannerView;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setSlideIntervalTime(int millis) {
        slideIntervalTime = millis;
    }
}
