package com;

import javax.inject.Provider;

public final class ConfigLoaderFactory implements Provider {
    public final Provider<ComponentModule.Builder> clientProvider;
    public final Provider<RequestClient> executorProvider;
    public final Provider<AppContext> sourceProvider;
    public final Provider<TaskExecutor> taskExecutorProvider;

    /**
     * The parameter order (AppContext, RequestClient, Builder, TaskExecutor) differs from the
     * field order. ConfigLoader receives its arguments in the parameter order.
     */
    public ConfigLoaderFactory(Provider<AppContext> sourceProvider, Provider<RequestClient> executorProvider, Provider<ComponentModule.Builder> clientProvider, Provider<TaskExecutor> taskExecutorProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new ConfigLoader from the providers' current values.
        return new ConfigLoader(this.sourceProvider.get(), this.executorProvider.get(), this.clientProvider.get(), this.taskExecutorProvider.get());
    }
}
