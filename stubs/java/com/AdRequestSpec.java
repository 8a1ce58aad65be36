// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder, under the renamed name the app uses.
package com;

public final class AdRequestSpec {
    public static final class AdRequestBuilder {
        public io build() {
            return new io.a().a();
        }
    }
}
