package com;

import android.content.Context;

import javax.inject.Provider;

public final class ContextSettingsServiceFactory implements Provider {
    public final DependencyProvider2<Context> contextProvider;
    public final DependencyProvider2<ServiceSettings> dependencyProvider;

    public ContextSettingsServiceFactory(DependencyProvider2<Context> contextProvider, DependencyProvider2<ServiceSettings> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        // Builds a new ContextSettingsService on every call, reading both providers at call time.
        return new ContextSettingsService(this.contextProvider.get(), this.dependencyProvider.get());
    }
}
