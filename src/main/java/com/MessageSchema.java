/*
 * Declares abstract steps a concrete schema must supply. They cover getting an object's extension
 * fields, writing and sizing a single map entry, parsing a field at a position, and merging one
 * extension from a reader.
 */
package com;

import java.util.Map;

public abstract class MessageSchema<T extends ExtensionDescriptor<T>> {

  public abstract void writeEntry(
      FieldWriter writer, Map.Entry<?, ?> next);

  public abstract ExtensionFields<T> getExtensions(Object extendable);

  public abstract Object parseMessageField(
      ExtensionLookup reader,
      MessageTemplate schema,
      int position);

  /**
   * Returns a value of the unknown-field type UB, given the current unknownFields and the handler
   * for that type.
   */
  public abstract <UT, UB> UB mergeExtension(
      FieldReader reader,
      Object container,
      ExtensionLookup extensions,
      ExtensionFields<T> extensionSchema,
      UB unknownFields,
      UnknownFieldHandler<UT, UB> unknownFieldSchema);

  @SuppressWarnings({"rawtypes", "unchecked"})
  public abstract int computeEntrySize(Map.Entry<?, ?> entry);
}
