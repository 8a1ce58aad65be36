// Stand-in for the Google Mobile Ads SDK's AdListener (interstitial), under the renamed name the
// app uses: onProgress(int) failed to load with an error code, onFinish() closed, onCancel() left
// application.
package com;

public abstract class BaseNavigator {
    public void onCancel() {
    }

    public void onProgress(int errorCode) {
    }

    public void onFinish() {
    }
}
