// Stand-in for the bundled ads SDK's listener told when an ad was shown.
package com;

public interface ShowListener {
    void onShown();
}
