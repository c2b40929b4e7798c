/*
 * Returns the ad SDK's manager from TTAdSdk.getAdManager() on each call; nothing is cached here.
 */
package com.home.myapplication.utils;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
