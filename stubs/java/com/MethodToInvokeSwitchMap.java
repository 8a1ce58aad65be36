// Stand-in for the switch map over protobuf's GeneratedMessageLite.MethodToInvoke (ordinal + 1 to case).
package com;

public final class MethodToInvokeSwitchMap {
    public static final int[] cases = {1, 2, 3, 4, 5, 6, 7};
}
