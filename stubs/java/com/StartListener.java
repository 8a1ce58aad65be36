// Stand-in for the bundled ads SDK's ad start listener.
package com;

public interface StartListener {
    void onStart();
}
