// Stand-in for protobuf's RopeByteString.PieceIterator: walks the pieces of a ByteRope in order.
package com;

import java.util.Iterator;

public class PieceIterator implements Iterator<BytePiece> {
    public final ByteRope rope;
    public int index;

    // The second parameter is an unused marker, as in the caller.
    public PieceIterator(ByteRope rope, Object unused) {
        this.rope = rope;
    }

    @Override
    public boolean hasNext() {
        return index < rope.pieces.length;
    }

    @Override
    public BytePiece next() {
        // Past the last piece this throws ArrayIndexOutOfBoundsException, unlike protobuf's
        // iterator, which throws NoSuchElementException.
        return rope.pieces[index++];
    }
}
