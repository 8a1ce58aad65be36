// Stand-in for the bundled ads SDK's second copy of protobuf's GeneratedMessageLite, as the offline
// signals code uses it: copy-on-write builders, partial parsing from bytes (through
// ByteArrayCodedReader) and list copies.
package com;

public abstract class ProtoMessage implements Cloneable {
    /** GeneratedMessageLite.MethodToInvoke. */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
        NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** A builder of this message's type, holding a new message. */
    public abstract Builder newBuilder();

    /** Reads the field with this tag; a tag this message doesn't know is skipped. */
    public boolean readField(int tag, ByteArrayCodedReader reader) throws InvalidProtocolBufferException {
        // Unknown fields are skipped and dropped here, whereas protobuf's lite messages keep them
        // in their unknown field set.
        return reader.skipField(tag);
    }

    /** Freezes the message's lists. */
    public void makeImmutable() {
    }

    public ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Builder toBuilder() {
        Builder builder = newBuilder();
        builder.message = copy();
        return builder;
    }

    /**
     * The registry argument is ignored here, unlike protobuf, which uses it to parse extensions.
     */
    public static ProtoMessage parsePartialFrom(ProtoMessage defaultInstance, byte[] data, int length, ProtoRegistry registry) throws ProtoParseException {
        ProtoMessage message = defaultInstance.copy();
        ByteArrayCodedReader reader = new ByteArrayCodedReader(data, 0, length, false, null);
        try {
            int tag = reader.readTag();
            while (tag != 0 && message.readField(tag, reader)) {
                tag = reader.readTag();
            }
        } catch (InvalidProtocolBufferException | RuntimeException e) {
            throw new ProtoParseException(e.getMessage());
        }
        message.makeImmutable();
        return message;
    }

    /** These messages have no required fields, so every message is initialized. */
    public static void checkInitialized(ProtoMessage message) {
    }

    public static <E> FrozenList<E> mutableCopy(FrozenList<E> list) {
        int size = list.size();
        return list.sliceFrom(size == 0 ? 10 : size * 2);
    }

    public static class Builder {
        public ProtoMessage message;
        public boolean built;

        public Builder(ProtoMessage message) {
            this.message = message;
        }

        public void copyOnWrite() {
            message = message.copy();
        }

        public ProtoMessage build() {
            message.makeImmutable();
            built = true;
            return message;
        }
    }
}
