package com;

// The only job is holding the ContextRegistry.
public final class ServiceHolder {
  public ServiceHolder(ContextRegistry contextManager) {
    manager = contextManager;
  }

  public final ContextRegistry manager;
}
