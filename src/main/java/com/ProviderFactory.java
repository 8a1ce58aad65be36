package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Factory {
  public final Provider2<Context> contextProvider;
  public final Provider2<zzbbg> sdkInfoProvider;
  public final Provider2<AdsRequestConfig> configProvider;
  public final Provider2<Executor> executorProvider;

  public ProviderFactory(
      Provider2<Context> provider,
      Provider2<zzbbg> provider2,
      Provider2<AdsRequestConfig> provider3,
      Provider2<Executor> provider4) {
    this.contextProvider = provider;
    this.sdkInfoProvider = provider2;
    this.configProvider = provider3;
    this.executorProvider = provider4;
  }

  /**
   * Each call reads all four providers anew and builds a fresh AdsRequestHandler, so nothing is
   * cached between calls.
   */
  @Override
  public final Object get() {
    return new AdsRequestHandler(this.contextProvider.get(), this.sdkInfoProvider.get(), this.configProvider.get(), this.executorProvider.get());
  }
}
