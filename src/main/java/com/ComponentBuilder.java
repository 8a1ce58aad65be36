/*
 * Gathers module instances through chained setters and turns them into a ComponentImpl in build,
 * which create also calls. build checks that the data module, app component and settings module
 * are present. The network, storage and analytics modules are passed through even when they are
 * unset. Each build call creates new factory objects, so two components built from one builder do
 * not share them.
 */
package com;

public final class ComponentBuilder implements ComponentBuilderContract {
    public AnalyticsModule analyticsModule;
    public final BaseComponent baseComponent;
    public DataModule dataModule;
    public NetworkModule networkModule;
    public StorageModule storageModule;
    public AppComponent appComponent;
    public SettingsModule settingsModule;

    public ComponentBuilder(BaseComponent baseComponent, ComponentContext componentContext) {
        this.baseComponent = baseComponent;
    }

    public final ComponentBuilder setSettingsModule(SettingsModule settingsModule) {
        if (settingsModule == null) {
            // throw null raises a NullPointerException, so this setter and setDataModule reject
            // null at once, unlike the three contract setters below, which store whatever they
            // get.
            throw null;
        }
        this.settingsModule = settingsModule;
        return this;
    }

    public final ComponentBuilder setDataModule(DataModule dataModule) {
        if (dataModule == null) {
            throw null;
        }
        this.dataModule = dataModule;
        return this;
    }

    @Override
    public final Object create() {
        return build();
    }

    @Override
    public final ComponentBuilderContract setNetworkModule(NetworkModule networkModule) {
        this.networkModule = networkModule;
        return this;
    }

    @Override
    public final ComponentBuilderContract setStorageModule(StorageModule storageModule) {
        this.storageModule = storageModule;
        return this;
    }

    @Override
    public final ComponentBuilderContract setAnalyticsModule(AnalyticsModule analyticsModule) {
        this.analyticsModule = analyticsModule;
        return this;
    }

    /**
     * All three checks run before any object is created, so a missing module fails the build
     * before any factory is made.
     */
    public final Component build() {
        Checks.checkSet(dataModule, DataModule.class);
        Checks.checkSet(appComponent, AppComponent.class);
        Checks.checkSet(settingsModule, SettingsModule.class);
        return new ComponentImpl(baseComponent, new FirstFactory(), new SecondFactory(), new ThirdFactory(), new FourthFactory(), dataModule, appComponent, new FifthFactory(), settingsModule, networkModule, storageModule, analyticsModule, null);
    }
}
