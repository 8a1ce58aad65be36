/*
 * Builds a fresh component graph for each ad request and returns its loader's pending result. The
 * request and extras go into the shared AppComponent.Builder. The built AppComponent and the data
 * and settings modules go into a new ComponentBuilder, and load() starts the work.
 */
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
    ComponentBuilder componentBuilder = this.componentFactory.newComponentBuilder();
    // Request and extras are written just before build(), so the built AppComponent takes this
    // call's values.
    this.builder.request = request;
    this.builder.extras = bundle;
    AppComponent appComponent = this.builder.build();
    componentBuilder.appComponent = appComponent;
    componentBuilder.setDataModule(this.dataModule);
    componentBuilder.setSettingsModule(this.settingsModule);
    return componentBuilder.build().adLoader().load();
  }

  public DynamicLoaderFactory(
      ComponentFactory componentFactory,
      AppComponent.Builder builder,
      SettingsModule settingsModule,
      DataModule dataModule) {
    this.componentFactory = componentFactory;
    this.builder = builder;
    this.settingsModule = settingsModule;
    this.dataModule = dataModule;
  }
}
