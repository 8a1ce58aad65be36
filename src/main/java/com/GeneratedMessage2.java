/*
 * Lite-runtime style message with a single string field, text_, whose class initializer builds
 * DEFAULT_INSTANCE and passes it to zzifq.put keyed by this class. dynamicMethod maps its code
 * through MethodToInvokeSwitchMap.cases and returns a new message, a Builder, message info, the
 * default instance, a shared parser, the byte 1 or null; a mapped value outside 1 to 7 throws
 * UnsupportedOperationException.
 */
package com;

public final class GeneratedMessage2 extends GeneratedMessageLite<GeneratedMessage2, GeneratedMessage2.Builder> implements MessageLiteOrBuilder {

  public static final GeneratedMessage2 DEFAULT_INSTANCE;

  public String text_ = "";

  public static volatile Parser<GeneratedMessage2> PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder<GeneratedMessage2, GeneratedMessage2.Builder>
      implements MessageLiteOrBuilder {
    public Builder(MethodToInvokeSwitchMap unused) {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (MethodToInvokeSwitchMap.cases[method - 1]) {
      case 1:
      {
        return new GeneratedMessage2();
      }
      case 2:
      {
        return new Builder(null);
      }
      case 3:
      {
        Object[] objects = new Object[] {
            ""
        };
        String info =
            "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4:
      {
        return DEFAULT_INSTANCE;
      }
      case 5:
      {
        // Double-checked locking on the volatile PARSER field makes concurrent first calls share a
        // single parser instance.
        Parser<GeneratedMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (GeneratedMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case 6:
      {
        return (byte) 1;
      }
      case 7:
      {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new GeneratedMessage2();
    zzifq.put(GeneratedMessage2.class, DEFAULT_INSTANCE);
  }

}
