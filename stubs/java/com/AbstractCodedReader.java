// Stand-in for protobuf's CodedInputStream: the reading operations its array decoder implements.
package com;

/**
 * Unlike protobuf's CodedInputStream, whose read methods declare IOException, these abstract
 * readers declare no checked exception, apart from skipField.
 */
public abstract class AbstractCodedReader {
    public AbstractCodedReader(ConstructorMarker marker) {
    }

    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ -(n & 1);
    }

    public abstract int readTag();

    public abstract void checkLastTagWas(int value);

    public abstract boolean skipField(int tag) throws InvalidProtocolBufferException;

    public abstract int pushLimit(int byteLimit);

    public abstract void popLimit(int oldLimit);

    public abstract int getBytesUntilLimit();

    public abstract boolean isAtEnd();

    public abstract double readDouble();

    public abstract float readFloat();

    public abstract long readUInt64();

    public abstract long readInt64();

    public abstract int readInt32();

    public abstract long readFixed64();

    public abstract int readFixed32();

    public abstract boolean readBool();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract ByteString readBytes();

    public abstract int readUInt32();

    public abstract int readEnum();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    public abstract int readSInt32();

    public abstract long readSInt64();
}
