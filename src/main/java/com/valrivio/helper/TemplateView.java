/*
 * A FrameLayout declared in layouts that takes only its background from a NativeTemplateStyle and
 * keeps the NativeAd it is given.
 */
package com.valrivio.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The view that shows a native ad in the splash screen and the exit dialog, in the given style.
 */
public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    /**
     * Layout inflation calls this two-argument constructor, which lets the view be declared in
     * XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A style without a main background leaves the view's own background.
     */
    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackground() != null) {
            setBackground(styles.getMainBackground());
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
