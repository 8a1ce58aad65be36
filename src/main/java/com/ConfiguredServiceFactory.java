package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ConfiguredServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ConfigData> executorProvider;
    public final Provider<zzbbg> schedulerProvider;
    public final Provider<Executor> storageProvider;
    public final Provider<TaskScheduler> taskSchedulerProvider;
    public final Provider<DataStorage> dataStorageProvider;

    /**
     * Field names differ from the types they hold, e.g. executorProvider supplies ConfigData. Wire
     * by generic type, not by name.
     */
    public ConfiguredServiceFactory(Provider<Context> contextProvider, Provider<zzbbg> schedulerProvider, Provider<ConfigData> executorProvider, Provider<Executor> storageProvider, Provider<TaskScheduler> taskSchedulerProvider, Provider<DataStorage> dataStorageProvider) {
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
