// Stand-in for protobuf's ExtensionRegistryLite (no extensions are registered).
package com;

public class ProtoRegistry {
    private static final ProtoRegistry EMPTY = new ProtoRegistry();

    public static ProtoRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
