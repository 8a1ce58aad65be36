package com;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
  public final Provider<CuDependency> CuDependencyProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<RfDependency> rfDependencyProvider;

  public final Provider<R82Dependency> r82DependencyDependencyProvider;

  public ServiceFactory2(
      Provider<CuDependency> CuDependencyProvider,
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<RfDependency> rfDependencyProvider,
      Provider<R82Dependency> r82DependencyDependencyProvider) {
    this.CuDependencyProvider = CuDependencyProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.rfDependencyProvider = rfDependencyProvider;
    this.r82DependencyDependencyProvider = r82DependencyDependencyProvider;
  }

  @Override
  public final Object get() {
    return new SoService(
        CuDependencyProvider.get(),
        contextProvider.get(),
        executorProvider.get(),
        rfDependencyProvider.get(),
        r82DependencyDependencyProvider.get());
  }
}
