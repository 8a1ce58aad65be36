package com;

// The only job is holding the AdWebView.
public final class ServiceHolder {
  public ServiceHolder(AdWebView webView) {
    this.webView = webView;
  }

  public final AdWebView webView;
}
