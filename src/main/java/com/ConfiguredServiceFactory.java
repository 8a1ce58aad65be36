/*
 * Builds a new ConfiguredService on each get(), taking one value from each of six providers at
 * call time. Nothing is created or cached when the factory is constructed; it only keeps the
 * providers.
 */
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ConfiguredServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ConfigData> configDataProvider;
    public final Provider<zzbbg> versionInfoProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TaskScheduler> taskSchedulerProvider;
    public final Provider<DataStorage> dataStorageProvider;

    public ConfiguredServiceFactory(Provider<Context> contextProvider, Provider<zzbbg> versionInfoProvider, Provider<ConfigData> configDataProvider, Provider<Executor> executorProvider, Provider<TaskScheduler> taskSchedulerProvider, Provider<DataStorage> dataStorageProvider) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.configDataProvider = configDataProvider;
        this.executorProvider = executorProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.dataStorageProvider = dataStorageProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's parameter order (context, versionInfo, configData,
        // executor, taskScheduler, dataStorage), not the order the fields are declared.
        return new ConfiguredService(this.contextProvider.get(), this.versionInfoProvider.get(), this.configDataProvider.get(), this.executorProvider.get(), this.taskSchedulerProvider.get(), this.dataStorageProvider.get());
    }
}
