/*
 * Holds a list of strings whose elements may be stored as String, ByteString or byte[]. get
 * decodes non-String elements as UTF-8 and, when the bytes are valid UTF-8, replaces the stored
 * element with the decoded String so later reads skip decoding. Each mutator calls ensureIsMutable
 * first, and most also bump modCount. Raw elements stay reachable through getRaw and
 * asUnmodifiableList, and EMPTY is a shared instance marked as not mutable.
 */
package com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtocolList implements LazyStringList, RandomAccess {

    public static final LazyStringArrayList EMPTY = new LazyStringArrayList(10);

    static {
        // Clearing isMutable marks the shared EMPTY instance as frozen; because of this flag,
        // getUnmodifiableView returns EMPTY itself.
        EMPTY.isMutable = false;
    }

    /**
     * Elements are String, ByteString or byte[]; get and toUtf8String cast any other type to
     * byte[].
     */
    public final List<Object> list;

    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    public LazyStringArrayList(int capacity) {
        this.list = new ArrayList<>(capacity);
    }

    /**
     * An empty ByteString maps to "" without decoding; a value that is not a String, ByteString or
     * byte[] fails the byte[] cast with ClassCastException.
     */
    public static String toUtf8String(Object value) {
        if (value instanceof String)
            return (String) value;
        if (value instanceof ByteString) {
            ByteString byteString = (ByteString) value;
            return byteString.size() == 0 ? "" : byteString.decodeString(Internal.UTF_8);
        }
        return Internal.bytesToString((byte[]) value);
    }

    @Override
    public final void add(int index, Object element) {
        // The cast runs before ensureIsMutable, so a non-String element fails with
        // ClassCastException before the mutability check is reached.
        String str = (String) element;
        ensureIsMutable();
        this.list.add(index, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        ensureIsMutable();
        // A lazy source is read through its unmodifiable raw view, so its ByteString and byte[]
        // elements are inserted as they are, without decoding.
        if (collection instanceof LazyStringList)
            collection = ((LazyStringList) collection).asUnmodifiableList();
        boolean changed = this.list.addAll(index, collection);
        // modCount is bumped even when the collection was empty and nothing changed.
        this.modCount++;
        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends by passing size() as the insertion index.
        return addAll(size(), collection);
    }

    @Override
    public final void addByteString(ByteString byteString) {
        ensureIsMutable();
        this.list.add(byteString);
        this.modCount++;
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    /** Decodes the stored element and caches the string when the source is valid UTF-8. */
    @Override
    public final Object get(int index) {
        Object element = this.list.get(index);
        if (element instanceof String)
            return element;
        if (element instanceof ByteString) {
            ByteString byteString = (ByteString) element;
            String str = byteString.size() == 0 ? "" : byteString.decodeString(Internal.UTF_8);
            // Invalid bytes leave the ByteString stored, so every later get decodes it again.
            if (byteString.isValidUtf8())
                this.list.set(index, str);
            return str;
        }
        byte[] bytes = (byte[]) element;
        String str = Internal.bytesToString(bytes);
        // A result of 0 from partialIsValidUtf8, starting in state 0 and covering the whole array,
        // means the bytes are complete, valid UTF-8.
        boolean validUtf8 = Utf8.processor.partialIsValidUtf8(0, bytes, 0, bytes.length) == 0;
        if (validUtf8)
            this.list.set(index, str);
        return str;
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // A mutable list is wrapped so callers can't change it through the view; a frozen list is
        // handed out as is.
        if (this.isMutable)
            return new UnmodifiableLazyStringList(this);
        return this;
    }

    @Override
    public final Object getRaw(int index) {
        return this.list.get(index);
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        Object removed = this.list.remove(index);
        this.modCount++;
        // The removed raw element is converted to a String, so callers never receive a ByteString
        // or byte[].
        return toUtf8String(removed);
    }

    @Override
    public final Object set(int index, Object element) {
        String str = (String) element;
        ensureIsMutable();
        // Unlike add and remove, set leaves modCount unchanged; the previous element is returned
        // decoded to a String.
        return toUtf8String(this.list.set(index, str));
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final FrozenList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is rejected; for example, size 5 with capacity 3
        // throws.
        if (capacity < size())
            throw new IllegalArgumentException();
        // The copy gets its own ArrayList, so adding to or removing from it does not change this
        // list, though the element objects are shared.
        ArrayList<Object> copy = new ArrayList<>(capacity);
        copy.addAll(this.list);
        return new LazyStringArrayList(copy);
    }
}
