/*
 * Lets any byte stream act as an iterator: next() boxes nextByte(), and remove() always throws.
 */
package com;

public abstract class ByteIterator implements ByteStream {
    @Override
    public Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
