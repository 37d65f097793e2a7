// Stand-in for Google Mobile Ads' AdView: an empty banner View that shows nothing; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view. It is a real, empty {@link View}: it loads nothing and asks for no height. */
public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Does nothing: there is no ad to fetch. */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Takes no room unless the layout fixes a size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
