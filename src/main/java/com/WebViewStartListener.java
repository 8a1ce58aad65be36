/*
 * Forwards a start event to the web view's controller by calling its notifyStart, and does nothing
 * when the controller is absent.
 */
package com;

public final class WebViewStartListener implements StartListener {
  public final AdWebView webView;

  public WebViewStartListener(AdWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void onStart() {
    // Without a controller, start is a no-op.
    if (this.webView.getController() != null) {
      this.webView.getController().notifyStart();
    }
  }
}
