package com;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
  public final DependencyProvider2<CuDependency> CuDependencyProvider;

  public final DependencyProvider2<Context> contextProvider;

  public final DependencyProvider2<Executor> executorProvider;

  public final DependencyProvider2<RfDependency> rfDependencyProvider;

  public final DependencyProvider2<R82Dependency> r82DependencyDependencyProvider;

  public ServiceFactory2(
      DependencyProvider2<CuDependency> CuDependencyProvider,
      DependencyProvider2<Context> contextProvider,
      DependencyProvider2<Executor> executorProvider,
      DependencyProvider2<RfDependency> rfDependencyProvider,
      DependencyProvider2<R82Dependency> r82DependencyDependencyProvider) {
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
