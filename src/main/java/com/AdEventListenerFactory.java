/*
 * Dagger factory that returns the AdEventListener held in AppGlobals.instance, passing it through
 * a not-null check. The module argument is not used.
 */
package com;

import dagger.internal.Factory;

public final class AdEventListenerFactory implements Factory {
  public AdEventListenerFactory(AdModule module) {
  }

  @Override
  public final Object get() {
    AdEventListener adEventListener = AppGlobals.instance.adEventListener;
    CommonUtils.checkNotNull(adEventListener, "Cannot return null from a non-@Nullable @Provides method");
    return adEventListener;
  }
}
