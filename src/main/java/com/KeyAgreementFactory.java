package com;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements KeyAgreementProvider{

  public KeyAgreementFactory() {}

  @Override
  public final Object create(String type, Provider provider) throws NoSuchAlgorithmException {
    return provider == null
        ? KeyAgreement.getInstance(type)
        : KeyAgreement.getInstance(type, provider);
  }
}
