// Stand-in for protobuf's CodedOutputStream; Writer stands in for its array encoder and writes
// varints, fixed-width little-endian ints and length-delimited bytes into a byte array.
package com;

public abstract class CodedOutput {
    /** The field writer that nested group and message writes go through. */
    public ProtoWriter fieldWriter;

    public static int zigZagEncode32(int n) {
        return (n << 1) ^ (n >> 31);
    }

    public static long zigZagEncode64(long n) {
        return (n << 1) ^ (n >> 63);
    }

    /** Writes from the start of buffer; position is the number of bytes written so far. */
    public static class Writer extends CodedOutput {
        public final byte[] buffer;
        public int position;

        /**
         * Writes start at index 0 with no limit, so writing past the end of buffer throws
         * ArrayIndexOutOfBoundsException; protobuf's array encoder instead keeps an offset and a
         * limit and throws OutOfSpaceException.
         */
        public Writer(byte[] buffer) {
            this.buffer = buffer;
        }

        /** An int as an unsigned varint: negative values take five bytes. */
        public void writeRawVarint32(int value) {
            writeRawVarint64(value & 0xFFFFFFFFL);
        }

        public void writeRawVarint64(long value) {
            while ((value & ~0x7FL) != 0) {
                buffer[position++] = (byte) ((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            buffer[position++] = (byte) value;
        }

        public void writeRawFixed32(int value) {
            for (int i = 0; i < 4; i++) {
                buffer[position++] = (byte) (value >> (8 * i));
            }
        }

        public void writeRawFixed64(long value) {
            for (int i = 0; i < 8; i++) {
                buffer[position++] = (byte) (value >> (8 * i));
            }
        }

        public void writeRawByte(byte value) {
            buffer[position++] = value;
        }

        public void writeBytesNoTag(ByteString value) {
            writeRawVarint32(value.size());
            System.arraycopy(value.bytes, 0, buffer, position, value.size());
            position += value.size();
        }

        public void writeTag(int fieldNumber, int wireType) {
            writeRawVarint32((fieldNumber << 3) | wireType);
        }

        public void writeUInt32Field(int fieldNumber, int value) {
            writeTag(fieldNumber, 0);
            writeRawVarint32(value);
        }

        public void writeBytesField(int fieldNumber, ByteString value) {
            writeTag(fieldNumber, 2);
            writeBytesNoTag(value);
        }

        public void writeMessageNoTag(MessageLite value) {
            writeRawVarint32(value.getSerializedSize());
            value.writeTo(this);
        }
    }
}
