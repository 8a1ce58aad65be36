// Stand-in for protobuf's ProtobufArrayList: a list of messages that can be frozen.
package com;

import java.util.ArrayList;

public class ProtoArrayList<E> extends AbstractProtocolList<E> {
    private final ArrayList<E> items;

    public ProtoArrayList(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public static <E> ProtoArrayList<E> frozenEmpty() {
        ProtoArrayList<E> list = new ProtoArrayList<>(0);
        list.freeze();
        return list;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return items.remove(index);
    }

    @Override
    public FrozenList<E> mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is raised to the size here, whereas protobuf throws
        // IllegalArgumentException.
        ProtoArrayList<E> copy = new ProtoArrayList<>(Math.max(capacity, items.size()));
        copy.items.addAll(items);
        return copy;
    }
}
