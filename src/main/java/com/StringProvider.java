package com;

public final class StringProvider implements ValueProvider {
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
