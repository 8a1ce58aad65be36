// Stand-in for the bundled ads SDK's Dagger component builder.
package com;

public interface ComponentBuilderContract {
    Object create();

    ComponentBuilderContract setNetworkModule(NetworkModule networkModule);

    ComponentBuilderContract setStorageModule(StorageModule storageModule);

    ComponentBuilderContract setAnalyticsModule(AnalyticsModule analyticsModule);
}
