// Stand-in for the bundled ads SDK's generated Dagger component: its loader asks the request's
// component.
package com;

public class ComponentImpl implements Component {
    public final AppComponent appComponent;

    public ComponentImpl(BaseComponent baseComponent, FirstFactory first, SecondFactory second, ThirdFactory third,
                         FourthFactory fourth, DataModule dataModule, AppComponent appComponent, FifthFactory fifth,
                         SettingsModule settingsModule, NetworkModule networkModule, StorageModule storageModule,
                         AnalyticsModule analyticsModule, Object parent) {
        this.appComponent = appComponent;
    }

    @Override
    public AdLoader adLoader() {
        return appComponent::loadAd;
    }
}
