// Stand-in for the bundled ads SDK's active-view state sent to the ad's JavaScript.
package com;

public class ActiveViewState {
    public long timestamp;
    public boolean paused;
    public boolean adState;
    public AdViewInfo adInfo;
    public String status;
}
