// Stand-in for the bundled ads SDK's host of a shown ad.
package com;

public interface HostFragment {
    AdController getController();
}
