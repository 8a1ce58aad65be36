package com;

import android.content.Context;

/**
 * Every get() call reads both providers again and returns a new SettingsService.
 */
public final class ServiceFactory implements dw2 {
   public final kw2<Context> contextProvider;
   public final kw2<Settings> settingsProvider;

   public ServiceFactory(kw2<Context> contextProvider, kw2<Settings> settingsProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      Settings settings = this.settingsProvider.get();
      return new SettingsService(context, settings);
   }
}
