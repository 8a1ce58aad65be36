package com;

public final class ConsentChangeListener implements ConsentObserver {
    public final ConsentHost consentHost;
    public final AdWebView adsManager;

    public ConsentChangeListener(ConsentHost consentHost, AdWebView adsManager) {
        this.consentHost = consentHost;
        this.adsManager = adsManager;
    }

    @Override
    public final void onConsentChanged(boolean z) {
        ConsentHost host = this.consentHost;
        AdWebView registry = this.adsManager;
        host.update();
        registry.clear();
        registry.getStore().reset();
    }
}
