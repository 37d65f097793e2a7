// Stand-in for Google Mobile Ads' NativeAd: a blank native ad; no network.
package com.google.android.gms.ads.nativead;

/** A native ad. The stand-in ads carry no assets. */
public abstract class NativeAd {

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
