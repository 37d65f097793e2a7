// Stand-in for Google Mobile Ads' InitializationStatus: the (blank) result of initialization; no network.
package com.google.android.gms.ads.initialization;

/** The state of the ad networks after initialization. */
public interface InitializationStatus {
}
