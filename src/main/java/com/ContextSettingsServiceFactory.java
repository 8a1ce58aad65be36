/*
 * Builds a new ContextSettingsService on each get() from the current values of its context and
 * settings providers.
 */
package com;

import android.content.Context;

import javax.inject.Provider;

public final class ContextSettingsServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ServiceSettings> serviceSettingsProvider;

    public ContextSettingsServiceFactory(Provider<Context> contextProvider, Provider<ServiceSettings> serviceSettingsProvider) {
        this.contextProvider = contextProvider;
        this.serviceSettingsProvider = serviceSettingsProvider;
    }

    @Override
    public final Object get() {
        return new ContextSettingsService(this.contextProvider.get(), this.serviceSettingsProvider.get());
    }
}
