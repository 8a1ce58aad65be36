// Stand-in for the bundled ads SDK's configuration of a full-screen ad.
package com;

public class AdConfig {
    public int adType;
    public boolean overlayOption;
    public int orientation;
    public String adUnitId;
    public AdInfo adInfo;
}
