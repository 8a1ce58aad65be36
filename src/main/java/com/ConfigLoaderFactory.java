package com;

import javax.inject.Provider;

public final class ConfigLoaderFactory implements Provider {
    public final DependencyProvider2<ComponentModule.Builder> clientProvider;
    public final DependencyProvider2<RequestClient> executorProvider;
    public final DependencyProvider2<AppContext> sourceProvider;
    public final DependencyProvider2<TaskExecutor> taskExecutorProvider;

    /**
     * The parameter order (AppContext, RequestClient, Builder, TaskExecutor) differs from the
     * field order. ConfigLoader receives its arguments in the parameter order.
     */
    public ConfigLoaderFactory(DependencyProvider2<AppContext> sourceProvider, DependencyProvider2<RequestClient> executorProvider, DependencyProvider2<ComponentModule.Builder> clientProvider, DependencyProvider2<TaskExecutor> taskExecutorProvider) {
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
