// Stand-in for the bundled ads SDK's view info of an ad (whether its view is in the ad state).
package com;

public class AdViewInfo {
    public boolean adState;
}
