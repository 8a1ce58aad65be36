// Stand-in for the bundled ads SDK's listener of the ad's view info.
package com;

public interface AdInfoListener {
    void onAdInfo(AdViewInfo adInfo);
}
