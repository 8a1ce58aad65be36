package com;

public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.Builder> implements MessageLiteOrBuilder {

  public static final TextMessage DEFAULT_INSTANCE;

  public String text_ = "";

  public static volatile Parser<TextMessage> PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder<TextMessage, TextMessage.Builder>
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
        return new TextMessage();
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
        Parser<TextMessage> parser = PARSER;
        if (parser == null) {
          synchronized (TextMessage.class) {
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
    DEFAULT_INSTANCE = new TextMessage();
    zzifq.put(TextMessage.class, DEFAULT_INSTANCE);
  }

}
