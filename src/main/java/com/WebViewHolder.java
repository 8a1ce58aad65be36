package com;

// The only job is holding the AdWebView.
public final class WebViewHolder {
  public WebViewHolder(AdWebView webView) {
    this.webView = webView;
  }

  public final AdWebView webView;
}
