package com;

// Maps the ordinals of ProtoMessage.MethodToInvoke to switch case numbers.
public final class ProtoMessageSwitchMap {
    public static final int[] cases = new int[ProtoMessage.MethodToInvoke.values().length];
    static {
        try { cases[ProtoMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { cases[ProtoMessage.MethodToInvoke.NEW_BUILDER.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { cases[ProtoMessage.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        try { cases[ProtoMessage.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4; } catch (NoSuchFieldError e) {}
        try { cases[ProtoMessage.MethodToInvoke.GET_PARSER.ordinal()] = 5; } catch (NoSuchFieldError e) {}
        try { cases[ProtoMessage.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6; } catch (NoSuchFieldError e) {}
        try { cases[ProtoMessage.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7; } catch (NoSuchFieldError e) {}
    }
}
