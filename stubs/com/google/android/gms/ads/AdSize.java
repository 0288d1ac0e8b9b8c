/* Stand-in for the mobile ads SDK, which no registry here serves: no network, no tracking. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size in dp. */
public class AdSize {
    final int width, height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
