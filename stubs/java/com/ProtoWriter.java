// Stand-in for protobuf's Writer interface, which CodedOutputStreamWriter (here ProtoFieldWriter) implements.
package com;

public interface ProtoWriter {
}
