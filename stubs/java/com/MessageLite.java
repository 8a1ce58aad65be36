// Stand-in for protobuf's MessageLite: a message that knows its size and writes itself.
package com;

public interface MessageLite {
    int getSerializedSize();

    void writeTo(CodedOutput output);
}
