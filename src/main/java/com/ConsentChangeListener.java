/*
 * On any consent change, updates the host, then clears the web view and resets its store. The new
 * consent value is never read.
 */
package com;

public final class ConsentChangeListener implements ConsentObserver {
    public final ConsentHost consentHost;
    public final AdWebView webView;

    public ConsentChangeListener(ConsentHost consentHost, AdWebView webView) {
        this.consentHost = consentHost;
        this.webView = webView;
    }

    @Override
    public final void onConsentChanged(boolean z) {
        ConsentHost host = this.consentHost;
        AdWebView webView = this.webView;
        host.update();
        webView.clear();
        webView.getStore().reset();
    }
}
