// Stand-in for protobuf's WireFormat.FieldType.
package com;

/**
 * Unlike protobuf, these constants carry no Java type or wire type.
 */
public enum ProtoFieldType {
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64
}
