// Stand-in for the bundled ads SDK's host of a shown ad that provides its overlay listener.
package com;

import javax.inject.Provider;

public abstract class HostComponent implements HostFragment {
    public Provider<OverlayListener> listenerProvider;
}
