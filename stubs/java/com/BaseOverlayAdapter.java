// Stand-in for the bundled ads SDK's maker of an ad's overlay.
package com;

import android.view.View;
import java.util.Set;

public abstract class BaseOverlayAdapter {
    public final View view;
    public final Set<ListenerEntry<OverlayListener>> listeners;
    public final VideoControllable videoController;
    public final AdConfiguration options;

    public BaseOverlayAdapter(View view, Set<ListenerEntry<OverlayListener>> listeners, VideoControllable videoController, AdConfiguration options) {
        this.view = view;
        this.listeners = listeners;
        this.videoController = videoController;
        this.options = options;
    }

    public abstract AdOverlay createOverlay(Set<ListenerEntry<OverlayListener>> listeners);
}
