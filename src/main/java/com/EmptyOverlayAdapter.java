/*
 * Overlay adapter that passes null as the superclass's second argument. createOverlay ignores the
 * given listeners and returns an AdOverlay built on an empty set.
 */
package com;

import android.view.View;

import java.util.Collections;
import java.util.Set;

/**
 * Creates an overlay without any listeners.
 */
public final class EmptyOverlayAdapter extends BaseOverlayAdapter {

  public EmptyOverlayAdapter(View view, VideoControllable videoController, AdConfiguration options) {
    super(view, null, videoController, options);
  }

  @Override
  public final AdOverlay createOverlay(Set<ListenerEntry<OverlayListener>> listeners) {
    return new AdOverlay(Collections.emptySet());
  }
}
