// Stand-in for the Facebook Audience Network SDK's NativeAdViewAttributes: colours of a rendered
// ad.
package com.facebook.ads;

public class NativeAdViewAttributes {
    public int backgroundColor;
    public int titleTextColor;
    public int descriptionTextColor;
    public int buttonBorderColor;
    public int buttonTextColor;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        descriptionTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        buttonBorderColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }
}
