/*
 * Returns a javax.crypto.Mac for the named algorithm. It uses the given provider, or the
 * highest-priority installed provider that supports the algorithm when the provider is null.
 */
package com;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

public final class MacFactory implements EngineWrapper {

    @Override
    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }
}
