package com;

// The only job is holding the AdWebView.
public final class ServiceHolder {
  public ServiceHolder(AdWebView contextManager) {
    manager = contextManager;
  }

  public final AdWebView manager;
}
