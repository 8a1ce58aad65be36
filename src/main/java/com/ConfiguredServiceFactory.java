package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ConfiguredServiceFactory implements Provider {
    public final DependencyProvider2<Context> contextProvider;
    public final DependencyProvider2<ConfigData> executorProvider;
    public final DependencyProvider2<zzbbg> schedulerProvider;
    public final DependencyProvider2<Executor> storageProvider;
    public final DependencyProvider2<TaskScheduler> taskSchedulerProvider;
    public final DependencyProvider2<DataStorage> dataStorageProvider;

    /**
     * Field names differ from the types they hold, e.g. executorProvider supplies ConfigData. Wire
     * by generic type, not by name.
     */
    public ConfiguredServiceFactory(DependencyProvider2<Context> contextProvider, DependencyProvider2<zzbbg> schedulerProvider, DependencyProvider2<ConfigData> executorProvider, DependencyProvider2<Executor> storageProvider, DependencyProvider2<TaskScheduler> taskSchedulerProvider, DependencyProvider2<DataStorage> dataStorageProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.dataStorageProvider = dataStorageProvider;
    }

    @Override
    public final Object get() {
        // Arguments are passed in constructor-parameter order: Context, zzbbg, ConfigData,
        // Executor, TaskScheduler, DataStorage. Each call builds a new ConfiguredService.
        return new ConfiguredService(this.contextProvider.get(), this.schedulerProvider.get(), this.executorProvider.get(), this.storageProvider.get(), this.taskSchedulerProvider.get(), this.dataStorageProvider.get());
    }
}
