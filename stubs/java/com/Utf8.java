// Stand-in for protobuf's Utf8: strict UTF-8 decoding and checking.
package com;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class Utf8 {
    public static final Processor processor = new Processor();

    /** Decodes size bytes from index, refusing malformed UTF-8. */
    public static String decodeUtf8(byte[] bytes, int index, int size) throws InvalidProtocolBufferException {
        try {
            return Internal.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, size)).toString();
        } catch (CharacterCodingException e) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
    }

    public static final class Processor {
        /**
         * Returns 0 when bytes[index..limit) is complete, well-formed UTF-8, else -1. Only the
         * start state 0 is supported.
         */
        public int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
            // The state argument is ignored, and input ending mid-character gives -1. Protobuf
            // instead returns a nonzero state to resume from.
            try {
                decodeUtf8(bytes, index, limit - index);
                return 0;
            } catch (InvalidProtocolBufferException e) {
                return -1;
            }
        }
    }
}
