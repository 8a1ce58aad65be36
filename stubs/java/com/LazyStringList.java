// Stand-in for protobuf's LazyStringList: a string list that may hold elements as raw bytes.
package com;

import java.util.List;

public interface LazyStringList extends List {
    Object getRaw(int index);

    void addByteString(ByteString element);

    List<?> asUnmodifiableList();

    LazyStringList getUnmodifiableView();
}
