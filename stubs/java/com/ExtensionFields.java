// Stand-in for protobuf's FieldSet (the extension fields of a message).
package com;

/**
 * Holds no fields here, unlike protobuf's FieldSet, which maps descriptors to values.
 */
public class ExtensionFields<T extends ExtensionDescriptor<T>> {
}
