/*
 * A Dagger factory that assembles a DynamicLoaderFactory from four injected providers. It
 * implements the raw Factory type, so get returns Object and callers must cast the result.
 */
package com;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new DynamicLoaderFactory from the current provider values.
 */
public final class DynamicLoaderFactoryProvider implements Factory {
   public final Provider<CallbackSet.CallbackFactory> callbackFactoryProvider;
   public final Provider<Clock> clockProvider;
   public final Provider<TaskExecutor> executorProvider;
   public final Provider<LoaderConfig> configProvider;

   /**
    * The parameter order differs from the field order. Callers follow this signature.
    */
   public DynamicLoaderFactoryProvider(Provider<LoaderConfig> configProvider, Provider<CallbackSet.CallbackFactory> callbackFactoryProvider, Provider<TaskExecutor> executorProvider, Provider<Clock> clockProvider) {
      this.configProvider = configProvider;
      this.callbackFactoryProvider = callbackFactoryProvider;
      this.executorProvider = executorProvider;
      this.clockProvider = clockProvider;
   }

   @Override
   public final Object get() {
      // Each provider is read once per call, and each one may hand out a fresh value.
      LoaderConfig config = this.configProvider.get();
      CallbackSet.CallbackFactory callbackFactory = this.callbackFactoryProvider.get();
      TaskExecutor executor = this.executorProvider.get();
      Clock clock = this.clockProvider.get();
      // The arguments go in the constructor's parameter order (config, callback factory, executor,
      // clock), not in the field order.
      return new DynamicLoaderFactory(config, callbackFactory, executor, clock);
   }
}
