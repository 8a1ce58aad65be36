// Stand-in for the bundled ads SDK's controller of a shown ad.
package com;

public interface AdController {
    void setContentUrlOptedOut(boolean optedOut);

    void notifyStart();

    void reset();
}
