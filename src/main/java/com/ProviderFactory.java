/*
 * Dagger factory that builds a new AdsRequestHandler on each get(). It uses the current values of
 * four providers: context, SDK info, request config and executor.
 */
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<zzbbg> sdkInfoProvider;
  public final Provider<AdsRequestConfig> configProvider;
  public final Provider<Executor> executorProvider;

  public ProviderFactory(
      Provider<Context> contextProvider,
      Provider<zzbbg> sdkInfoProvider,
      Provider<AdsRequestConfig> configProvider,
      Provider<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.sdkInfoProvider = sdkInfoProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // The providers are read at call time in constructor argument order, and no handler is cached
    // between calls.
    return new AdsRequestHandler(this.contextProvider.get(), this.sdkInfoProvider.get(), this.configProvider.get(), this.executorProvider.get());
  }
}
