// Stand-in for the bundled ads SDK's consent change observer.
package com;

public interface ConsentObserver {
    void onConsentChanged(boolean consented);
}
