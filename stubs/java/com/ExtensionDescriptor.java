// Stand-in for protobuf's FieldSet.FieldDescriptorLite (an extension's descriptor).
package com;

public interface ExtensionDescriptor<T extends ExtensionDescriptor<T>> {
}
