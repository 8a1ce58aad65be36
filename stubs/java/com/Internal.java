// Stand-in for protobuf's Internal: charset, null checks and byte-array helpers.
package com;

import java.nio.charset.Charset;

public final class Internal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /** The empty byte array. */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** Returns value, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    /** Content hash of a byte array, as protobuf computes it (never 0). */
    public static int hashCode(byte[] bytes) {
        int h = bytes.length;
        for (byte value : bytes) {
            h = h * 31 + value;
        }
        return h == 0 ? 1 : h;
    }
}
