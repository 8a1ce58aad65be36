/*
 * Builds a new ConfigLoader on each get(), taking one value from each of four providers at call
 * time. The constructor takes the providers in a different order than the fields are declared, and
 * get() passes values in the constructor's order.
 */
package com;

import javax.inject.Provider;

public final class ConfigLoaderFactory implements Provider {
    public final Provider<ComponentModule.Builder> builderProvider;
    public final Provider<RequestClient> requestClientProvider;
    public final Provider<AppContext> appContextProvider;
    public final Provider<TaskExecutor> taskExecutorProvider;

    public ConfigLoaderFactory(Provider<AppContext> appContextProvider, Provider<RequestClient> requestClientProvider, Provider<ComponentModule.Builder> builderProvider, Provider<TaskExecutor> taskExecutorProvider) {
        this.appContextProvider = appContextProvider;
        this.requestClientProvider = requestClientProvider;
        this.builderProvider = builderProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried only here, so each get() sees their current values.
        return new ConfigLoader(this.appContextProvider.get(), this.requestClientProvider.get(), this.builderProvider.get(), this.taskExecutorProvider.get());
    }
}
