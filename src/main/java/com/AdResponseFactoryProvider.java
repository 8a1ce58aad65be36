/*
 * Supplies the BaseConfig from the injected provider, typed as an AdResponseFactory, after
 * rejecting null.
 */
package com;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdResponseFactoryProvider implements Factory {
    public final Provider<BaseConfig> baseConfigProvider;

    public AdResponseFactoryProvider(ModuleProvider moduleProvider, Provider<BaseConfig> baseConfigProvider) {
        this.baseConfigProvider = baseConfigProvider;
    }

    @Override
    public final Object get() {
        BaseConfig baseConfig = this.baseConfigProvider.get();
        Checks.checkNotNull(baseConfig, "Cannot return null from a non-@Nullable @Provides method");
        // The cast throws ClassCastException unless the BaseConfig instance is also an
        // AdResponseFactory.
        return (AdResponseFactory) baseConfig;
    }
}
