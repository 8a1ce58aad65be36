package com;

import android.content.Context;

import javax.inject.Provider;

public final class ContextSettingsServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ServiceSettings> dependencyProvider;

    public ContextSettingsServiceFactory(Provider<Context> contextProvider, Provider<ServiceSettings> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        // Builds a new ContextSettingsService on every call, reading both providers at call time.
        return new ContextSettingsService(this.contextProvider.get(), this.dependencyProvider.get());
    }
}
