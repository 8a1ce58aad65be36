// Stand-in for the Google Mobile Ads SDK's AdRequest (`new AdRequest.Builder().build()` builds one).
// Ads never fill by themselves: only a test that sets testFill makes the next AdMob loads succeed
// (and must reset it).
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static boolean testFill = false;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
