/*
 * Reads a ByteRope as a stream by walking its pieces in order with a PieceIterator. currentPiece,
 * pieceOffset and size give the position inside the current piece, and consumed counts the bytes
 * of finished pieces, so consumed + pieceOffset is the absolute position. readPieces drives
 * reading, skip and reset; mark records the absolute position, and reset replays from the start up
 * to it.
 */
package com;

import java.io.InputStream;

public final class RopeInputStream extends InputStream {
    public int consumed;
    public int markPosition;
    public int pieceOffset;
    public int size;
    public final ByteRope rope;
    public BytePiece currentPiece;
    public PieceIterator pieceIterator;

    public RopeInputStream(ByteRope rope) {
        super();
        this.rope = rope;
        this.seekToStart();
    }

    public final void seekToStart() {
        this.pieceIterator = new PieceIterator(this.rope, null);
        this.currentPiece = this.pieceIterator.next();
        this.size = this.currentPiece.size();
        this.pieceOffset = 0;
        this.consumed = 0;
    }

    public final void advanceIfNeeded() {
        // Moves on only once the current piece is used up. After the last piece, currentPiece
        // becomes null, which readers treat as end of stream.
        if (this.currentPiece != null && this.pieceOffset == this.size) {
            this.consumed += this.size;
            this.pieceOffset = 0;
            if (this.pieceIterator.hasNext()) {
                this.currentPiece = this.pieceIterator.next();
                this.size = this.currentPiece.size();
            } else {
                this.currentPiece = null;
                this.size = 0;
            }
        }

    }

    public final int readPieces(byte[] bytes, int off, int len) {
        int remaining = len;

        while(remaining > 0) {
            this.advanceIfNeeded();
            if (this.currentPiece == null) {
                break;
            }

            // Example: a piece of size 5 read from offset 3 with 10 bytes wanted copies 2, then
            // the loop moves to the next piece for the remaining 8.
            int n = Math.min(this.size - this.pieceOffset, remaining);
            // A null array means skip: the position advances without copying, which skip and reset
            // rely on.
            if (bytes != null) {
                this.currentPiece.copyToInternal(bytes, this.pieceOffset, off, n);
                off += n;
            }

            this.pieceOffset += n;
            remaining -= n;
        }

        // Number of bytes actually moved; less than len only when the rope ran out.
        return len - remaining;
    }

    @Override
    public final int available() {
        // Total rope length minus the absolute position.
        int n = this.consumed + this.pieceOffset;
        return this.rope.totalLength - n;
    }

    @Override
    public final void mark(int readlimit) {
        this.markPosition = this.consumed + this.pieceOffset;
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        this.advanceIfNeeded();
        // Masking with 255 keeps byte values in 0 to 255, so -1 only ever means end of stream.
        return this.currentPiece == null ? -1 : this.currentPiece.byteAt(this.pieceOffset++) & 255;
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        if (b == null) {
            throw null;
        } else if (off >= 0 && len >= 0 && len <= b.length - off) {
            int readBytes = this.readPieces(b, off, len);
            // -1 is returned only when len > 0 and nothing was read; len 0 returns 0.
            return readBytes == 0 && len > 0 ? -1 : readBytes;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final synchronized void reset() {
        this.seekToStart();
        // Rebuilds the iterator from the start and skips markPosition bytes; markPosition starts
        // at 0, so reset without mark returns to the beginning.
        this.readPieces(null, 0, this.markPosition);
    }

    @Override
    public final long skip(long len) {
        if (len < 0L) {
            throw new IndexOutOfBoundsException();
        } else {
            // Lengths above Integer.MAX_VALUE are clamped, since readPieces takes an int.
            int intLen = (int)(len > Integer.MAX_VALUE ? Integer.MAX_VALUE : len);
            return this.readPieces(null, 0, intLen);
        }
    }
}
