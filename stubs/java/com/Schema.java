// Stand-in for protobuf's Schema: writes and sizes the fields of a message.
package com;

public interface Schema {
    void writeTo(Object message, ProtoWriter writer);

    int getSerializedSize(Object message);
}
