// Stand-in for protobuf's InvalidProtocolBufferException and its factories.
package com;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    /** Truncated input. */
    public static InvalidProtocolBufferException truncatedMessage() {
        // The text stops after its first sentence, which protobuf follows with the two likely
        // causes.
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** Negative size. */
    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    /** Malformed varint. */
    public static InvalidProtocolBufferException malformedVarint() {
        return new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    /** Tag with field number 0. */
    public static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    /** End-group tag that does not match. */
    public static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }

    /** Unknown wire type. */
    public static InvalidProtocolBufferException invalidWireType() {
        // Returns the base class, whereas protobuf returns its InvalidWireTypeException subclass.
        return new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
    }
}
