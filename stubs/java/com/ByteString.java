// Stand-in for protobuf's ByteString (com.google.protobuf.ByteString): an immutable run of bytes.
package com;

import java.nio.charset.Charset;

public class ByteString {
    /** The empty ByteString. */
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    /**
     * The array is public and wrap shares it, so its bytes can change; protobuf's ByteString
     * exposes no array.
     */
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies len bytes of buffer from off (protobuf's copyFrom). */
    public static ByteString copyFrom(byte[] buffer, int off, int len) {
        byte[] copy = new byte[len];
        System.arraycopy(buffer, off, copy, 0, len);
        return new ByteString(copy);
    }

    /** Wraps bytes without copying (protobuf's wrap). */
    public static ByteString wrap(byte[] bytes) {
        return new ByteString(bytes);
    }

    public int size() {
        return bytes.length;
    }

    public String decodeString(Charset charset) {
        return new String(bytes, charset);
    }

    public boolean isValidUtf8() {
        return Utf8.processor.partialIsValidUtf8(0, bytes, 0, bytes.length) == 0;
    }
}
