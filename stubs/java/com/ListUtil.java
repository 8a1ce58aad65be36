// Stand-in for protobuf's AbstractMessageLite.addAll: adds every value to a list.
package com;

import java.util.List;

public final class ListUtil {
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        // Null values are added here as they are. Protobuf's addAll instead throws
        // NullPointerException on a null element.
        for (T value : values) list.add(value);
    }
}
