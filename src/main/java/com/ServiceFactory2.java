/*
 * Builds a new SoService on every get() call, pulling one value from each of the five injected
 * providers in constructor order. Nothing is cached, so each call gets whatever its providers
 * return at that moment.
 */
package com;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
  public final Provider<CuDependency> cuDependencyProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<RfDependency> rfDependencyProvider;

  public final Provider<R82Dependency> r82DependencyProvider;

  public ServiceFactory2(
      Provider<CuDependency> cuDependencyProvider,
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<RfDependency> rfDependencyProvider,
      Provider<R82Dependency> r82DependencyProvider) {
    this.cuDependencyProvider = cuDependencyProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.rfDependencyProvider = rfDependencyProvider;
    this.r82DependencyProvider = r82DependencyProvider;
  }

  /**
   * The class implements the raw Provider type, so get returns Object and callers cast the result
   * to SoService.
   */
  @Override
  public final Object get() {
    return new SoService(
        cuDependencyProvider.get(),
        contextProvider.get(),
        executorProvider.get(),
        rfDependencyProvider.get(),
        r82DependencyProvider.get());
  }
}
