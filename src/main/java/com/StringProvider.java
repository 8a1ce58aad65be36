/*
 * javax.inject Provider that composes a string from the module's context and version through the
 * global StringUtil on each get call. A null module throws NullPointerException, and the result is
 * passed to Checks.checkNotNull.
 */
package com;

import javax.inject.Provider;

public final class StringProvider implements Provider {
  public final ModuleProvider module;

  public StringProvider(ModuleProvider module){
    this.module = module;
  }

  @Override
  public final Object get() {
    ModuleProvider module = this.module;
    if (module == null) {
      throw null;
    }
    String message = AppGlobals.instance.stringUtil.compose(module.context, module.versionInfo.version);
    Checks
        .checkNotNull(
            message,
            "Cannot return null from a non-@Nullable @Provides method");
    return message;
  }
}
