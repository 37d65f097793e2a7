// Stand-in for Google Mobile Ads' AdMobAdapter: an empty class, named only as a key for network extras; no network.
package com.google.ads.mediation.admob;

/** The adapter class that network extras are filed under. */
public class AdMobAdapter {
}
