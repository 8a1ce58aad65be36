// Stand-in for protobuf's ExtensionRegistryLite as the extension schema names it.
package com;

public interface ExtensionLookup {
}
