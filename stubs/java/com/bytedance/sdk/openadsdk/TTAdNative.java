// Stand-in for the Pangle ad SDK (open_ad_sdk.aar): answers a local sample native ad or banner on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mN4kGAARAwQCgArDgXB0ziFLgAAAABJRU5ErkJggg==";
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Unlike the real SDK, nothing is fetched over the network: the answer is always one local ad
     * on a later main-looper turn, adCount is ignored, and onError is never called.
     */
    public void loadNativeAd(AdSlot slot, final NativeAdListener listener) {
        final TTNativeAd ad = new TTNativeAd("广告 " + slot.codeId, "示例广告", new TTImage("data:image/png;base64," + PNG));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoad(Collections.singletonList(ad));
            }
        });
    }

    /**
     * The banner is built locally and never fails; its close label only hides the banner and
     * reports nothing to the listener.
     */
    public void loadBannerAd(AdSlot slot, final BannerAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                final LinearLayout banner = new LinearLayout(context);
                banner.setGravity(Gravity.CENTER_VERTICAL);
                int height = (int) (50 * context.getResources().getDisplayMetrics().density);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                byte[] png = Base64.decode(PNG, Base64.DEFAULT);
                image.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
                banner.addView(image, new LinearLayout.LayoutParams(0, height, 1));
                TextView label = new TextView(context);
                label.setText("广告");
                banner.addView(label);
                TextView close = new TextView(context);
                close.setText("×");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        banner.setVisibility(View.GONE);
                    }
                });
                banner.addView(close);
                listener.onBannerAdLoad(new TTBannerAd(banner));
            }
        });
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }
}
