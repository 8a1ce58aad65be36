// Stand-in for the bundled ads SDK's ad overlay with its listeners.
package com;

import java.util.Set;

public class AdOverlay {
    public final Set<ListenerEntry<OverlayListener>> listeners;

    public AdOverlay(Set<ListenerEntry<OverlayListener>> listeners) {
        this.listeners = listeners;
    }
}
