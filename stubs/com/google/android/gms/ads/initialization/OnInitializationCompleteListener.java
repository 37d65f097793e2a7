// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told when initialization ends; no network.
package com.google.android.gms.ads.initialization;

/** Called once initialization has completed. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
