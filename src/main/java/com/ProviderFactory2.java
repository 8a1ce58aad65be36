package com;

/**
 * Each get() call builds a new DynamicLoaderFactory from the current provider values.
 */
public final class ProviderFactory2 implements dw2 {
   public final kw2<CallbackSet.CallbackFactory> callbackFactoryProvider;
   public final kw2<Clock> clockProvider;
   public final kw2<TaskExecutor> executorProvider;
   public final kw2<LoaderConfig> configProvider;

   /**
    * The parameter order differs from the field order. Callers follow this signature.
    */
   public ProviderFactory2(kw2<LoaderConfig> configProvider, kw2<CallbackSet.CallbackFactory> callbackFactoryProvider, kw2<TaskExecutor> executorProvider, kw2<Clock> clockProvider) {
      this.configProvider = configProvider;
      this.callbackFactoryProvider = callbackFactoryProvider;
      this.executorProvider = executorProvider;
      this.clockProvider = clockProvider;
   }

   @Override
   public final Object get() {
      LoaderConfig config = this.configProvider.get();
      CallbackSet.CallbackFactory callbackFactory = this.callbackFactoryProvider.get();
      TaskExecutor executor = this.executorProvider.get();
      Clock clock = this.clockProvider.get();
      return new DynamicLoaderFactory(config, callbackFactory, executor, clock);
   }
}
