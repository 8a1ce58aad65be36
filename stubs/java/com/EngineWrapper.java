// Stand-in for Tink's EngineWrapper: makes a JCA engine (KeyAgreement, Mac, ...) for an algorithm.
package com;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
