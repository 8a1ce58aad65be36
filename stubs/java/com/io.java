// Stand-in for the Google Mobile Ads SDK's AdRequest, under the renamed name the app uses
// (`new io.a().a()` builds one). Ads never fill by themselves: only a test that sets testFill
// makes the next AdMob loads succeed (and must reset it).
package com;

public class io {
    public static boolean testFill = false;

    public static class a {
        public io a() {
            return new io();
        }
    }
}
