// Stand-in for the Facebook Audience Network SDK's NativeAdListener (with AdListener's callbacks).
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
