/*
 * Holds the styling for a native ad template: a main background, plus a background, typeface, text
 * color and text size for primary, secondary, tertiary and call-to-action text. The values are
 * read through getters on an instance obtained from the nested Builder.
 */
package com.valrivio.helper;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {

    /**
     * No code in this class assigns these private fields, so the getters return Java defaults:
     * null for drawables and typefaces, and 0 for colors and sizes. Callers must cope with null
     * and 0.
     */
    private ColorDrawable mainBackground;
    private ColorDrawable ctaBackground;
    private ColorDrawable primaryBackground;
    private ColorDrawable secondaryBackground;
    private ColorDrawable tertiaryBackground;

    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;
    private Typeface ctaTypeface;
    private Typeface tertiaryTypeface;

    private int primaryTextColor;
    private int secondaryTextColor;
    private int ctaTextColor;
    private int tertiaryTextColor;
    private float primaryTextSize;
    private float secondaryTextSize;
    private float ctaTextSize;
    private float tertiaryTextSize;
//Getters


    public ColorDrawable getPrimaryBackground() {
        return primaryBackground;
    }

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public ColorDrawable getMainBackground() {
        return mainBackground;
    }

    public ColorDrawable getSecondaryBackground() {
        return secondaryBackground;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public ColorDrawable getTertiaryBackground() {
        return tertiaryBackground;
    }

    public float getTertiaryTextSize() {
        return tertiaryTextSize;
    }

    public Typeface getTertiaryTypeface() {
        return tertiaryTypeface;
    }

    public int getTertiaryTextColor() {
        return tertiaryTextColor;
    }

    public ColorDrawable getCtaBackground() {
        return ctaBackground;
    }

    public float getCtaTextSize() {
        return ctaTextSize;
    }

    public Typeface getCtaTypeface() {
        return ctaTypeface;
    }

    public int getCtaTextColor() {
        return ctaTextColor;
    }

    /**
     * The Builder creates one style up front, and build returns that same instance, so repeated
     * build calls share one object.
     */
    public static class Builder {
        private NativeTemplateStyle style;

        public Builder() {
            style = new NativeTemplateStyle();
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
