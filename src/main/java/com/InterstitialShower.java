/*
 * Shows a full-screen ad through an AdapterInstance, picking the rewarded or interstitial call
 * from a flag fixed at construction. Any Throwable from the adapter, or a false result, becomes a
 * ShowException.
 */
package com;

import android.content.Context;

public final class InterstitialShower implements FullScreenAdPresenter {

    public ShowListener listener = null;

    public final AdConfig config;
    public final AdapterInstance adapter;
    public final boolean isRewarded;

    public InterstitialShower(AdConfig config, final AdapterInstance adapter, boolean isRewarded) {
        this.config = config;
        this.adapter = adapter;
        this.isRewarded = isRewarded;
    }

    @Override
    public final void show(boolean testing, Context context) throws ShowException {
        boolean result;
        // The context is wrapped in a DynamicWrapper before it reaches the adapter, and even
        // Errors are caught and rethrown wrapped.
        try {
            if (isRewarded) {
                result = adapter.showRewarded(new DynamicWrapper<>(context));
            } else {
                result = adapter.showInterstitial(new DynamicWrapper<>(context));
            }
        } catch (Throwable throwable) {
            throw new ShowException(throwable);
        }
        if (result) {
            if (listener != null) {
                // onShown fires only when the show succeeded, a listener is set, the global
                // SUPPRESS_SHOWN_CALLBACK option is false and the config's adType is 2; otherwise
                // success stays silent.
                if (!AppSettings
                        .instance
                        .options
                        .get(AdOptions.SUPPRESS_SHOWN_CALLBACK)
                        .booleanValue() && config.adType == 2) {
                    listener.onShown();
                }
            }
        } else {
            throw new ShowException("Adapter failed to show.");
        }
    }

}
