// Stand-in for the Facebook Audience Network SDK's AdSettings. Ads here never fill by themselves:
// only a test that sets testFill makes the next loads report onAdLoaded (and must reset it).
package com.facebook.ads;

public class AdSettings {
    public static boolean testFill = false;

    public static void addTestDevice(String deviceIdHash) {
    }
}
