/*
 * Supplies ProvidedHolder instances through the javax.inject Provider interface and passes each
 * through a not-null check before returning it.
 */
package com;

import javax.inject.Provider;

/**
 * Each get call builds a new ProvidedHolder, so no instance is shared.
 */
public final class ProvidedHolderFactory implements Provider {
    @Override
    public final Object get() {
        ProvidedHolder holder = new ProvidedHolder();
        Checks.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
