package com;

public final class DestroyListener implements StartListener {
  public final ContextRegistry webView;

  public DestroyListener(ContextRegistry listenerRegistry) {
    this.webView = listenerRegistry;
  }

  @Override
  public final void onStart() {
    // Without a controller, start is a no-op.
    if (this.webView.getController() != null) {
      this.webView.getController().notifyStart();
    }
  }
}
