// Stand-in for protobuf's AbstractProtobufList: a list that can be frozen against changes.
package com;

import java.util.AbstractList;

public abstract class AbstractProtocolList<E> extends AbstractList<E> implements FrozenList<E> {
    /**
     * Public and settable here, while protobuf's AbstractProtobufList keeps this flag private.
     */
    public boolean isMutable = true;

    public void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** A mutable copy holding every element, with room for capacity. */
    public abstract FrozenList<E> mutableCopyWithCapacity(int capacity);

    @Override
    public FrozenList<E> sliceFrom(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    @Override
    public boolean isEditable() {
        return isMutable;
    }

    @Override
    public void freeze() {
        isMutable = false;
    }
}
