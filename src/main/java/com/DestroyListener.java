package com;

public final class DestroyListener implements StartListener {
  public final AdWebView webView;

  public DestroyListener(AdWebView listenerRegistry) {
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
