// Stand-in for Google Mobile Ads' AdSize: a banner size; no network.
package com.google.android.gms.ads;

import android.content.Context;

/** The size of a banner. The stand-in banner draws nothing, so the size is only kept. */
public final class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** Returns an anchored adaptive banner size of the given width (in dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the context and computes no height, unlike the real method.
        return new AdSize(width);
    }
}
