package com;

import dagger.internal.Factory;

/**
 * Factory that always provides {@code null}.
 */
public final class NullProviderFactory implements Factory {

  /**
   * Consumers of this factory must accept a null dependency on every call.
   */
  @Override
  public final Object get() {
    return null;
  }
}
