package com;

import android.os.Bundle;

public final class DynamicLoaderFactory extends BaseAdLoader<LoadedAd> {
  public final ComponentFactory componentFactory;
  public final AppComponent.Builder builder;
  public final SettingsModule settingsModule;
  public final DataModule dataModule;

  @Override
  public final PendingResult<LoadedAd> createLoader(AdRequestInfo request,
      Bundle bundle) {
    // Each call makes a new component builder, while the modules are shared across calls.
    ComponentBuilder component = this.componentFactory.newComponentBuilder();
    // The shared builder is mutated on each call, so request and extras must be set right before
    // build() and calls must not overlap.
    this.builder.request = request;
    this.builder.extras = bundle;
    AppComponent component2 = this.builder.build();
    component.appComponent = component2;
    component.setDataModule(this.dataModule);
    component.setSettingsModule(this.settingsModule);
    return component.build().adLoader().load();
  }

  public DynamicLoaderFactory(
      ComponentFactory componentFactory,
      AppComponent.Builder builder,
      SettingsModule reattachPropertiesModule,
      DataModule reattachDataModule) {
    this.componentFactory = componentFactory;
    this.builder = builder;
    this.settingsModule = reattachPropertiesModule;
    this.dataModule = reattachDataModule;
  }
}
