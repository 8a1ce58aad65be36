/*
 * A random-access list type that adds a slice from an index, an editability check and a freeze
 * call.
 */
package com;

import java.util.List;
import java.util.RandomAccess;

public interface FrozenList<E> extends List<E>, RandomAccess {
    FrozenList<E> sliceFrom(int i);

    boolean isEditable();

    void freeze();
}
