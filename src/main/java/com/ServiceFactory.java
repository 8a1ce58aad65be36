/*
 * Dagger factory that builds a new SettingsService from the current context and settings on every
 * get(). Nothing is cached, so each call yields a separate instance.
 */
package com;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
   public final Provider<Context> contextProvider;
   public final Provider<Settings> settingsProvider;

   public ServiceFactory(Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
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
