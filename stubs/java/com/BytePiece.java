// Stand-in for protobuf's LiteralByteString: one flat piece of a ByteRope.
package com;

public class BytePiece extends ByteString {
    public BytePiece(byte[] bytes) {
        super(bytes);
    }

    /** Copies n bytes from srcOff of this piece into target at dstOff. */
    public void copyToInternal(byte[] target, int srcOff, int dstOff, int n) {
        System.arraycopy(bytes, srcOff, target, dstOff, n);
    }

    /** The byte at index. */
    public byte byteAt(int index) {
        return bytes[index];
    }
}
