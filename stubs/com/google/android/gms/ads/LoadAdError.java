// Stand-in for Google Mobile Ads' LoadAdError: the error of a failed load; no network.
package com.google.android.gms.ads;

/** An error met while loading an ad. The stand-in loads never fail, but callers name this type. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
