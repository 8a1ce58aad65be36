package com;

public final class ConsentChangeListener implements ConsentObserver {
    public final ConsentHost consentHost;
    public final ContextRegistry adsManager;

    public ConsentChangeListener(ConsentHost consentHost, ContextRegistry adsManager) {
        this.consentHost = consentHost;
        this.adsManager = adsManager;
    }

    @Override
    public final void onConsentChanged(boolean z) {
        ConsentHost host = this.consentHost;
        ContextRegistry registry = this.adsManager;
        host.update();
        registry.clear();
        registry.getStore().reset();
    }
}
