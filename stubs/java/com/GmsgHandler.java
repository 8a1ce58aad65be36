// Stand-in for the bundled ads SDK's handler of a GMSG message from the ad's web view.
package com;

import java.util.Map;

public interface GmsgHandler {
    void onGmsg(Object source, Map<String, String> params);
}
