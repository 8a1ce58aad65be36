/*
 * Creates javax.crypto.KeyAgreement instances by algorithm name. It uses the given Provider when
 * one is passed and the default provider lookup when it is null; unsupported names throw
 * NoSuchAlgorithmException.
 */
package com;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements EngineWrapper{

  public KeyAgreementFactory() {}

  @Override
  public final Object getInstance(String type, Provider provider) throws NoSuchAlgorithmException {
    return provider == null
        ? KeyAgreement.getInstance(type)
        : KeyAgreement.getInstance(type, provider);
  }
}
