/*
 * Decodes protocol-buffer wire-format values from a byte array, between a start offset and an end
 * position. pos moves forward as each read consumes bytes, and limit marks where reading must
 * stop. pushLimit narrows limit to a nested part and popLimit widens it back, with recomputeLimit
 * keeping the trimmed-off bytes in pendingOverflow. Varints use an unrolled fast path when enough
 * bytes remain and readRawVarint64Slow otherwise. Checked InvalidProtocolBufferException errors
 * are passed out unchanged through sneakyThrow.
 */
package com;

import java.util.Arrays;

public final class ByteArrayCodedReader extends AbstractCodedReader {
    public final byte[] buffer;
    /**
     * Set to off at construction; getBytesUntilLimit and recomputeLimit measure from here.
     */
    public int startPos;
    public int pos;
    /**
     * Exclusive end of readable bytes: off + len at first, shorter while a pushed limit ends
     * before the array does.
     */
    public int limit;
    /**
     * Bytes cut off the end of limit by the current sizeLimit; the next recomputeLimit adds them
     * back before trimming again.
     */
    public int pendingOverflow;
    /**
     * Allowed length measured from startPos; Integer.MAX_VALUE means no pushed limit is active.
     */
    public int sizeLimit;
    /**
     * Last value returned by readTag, or 0 after the end was reached; checkLastTagWas compares
     * against it.
     */
    public int lastTag;

    public ByteArrayCodedReader(byte[] buffer, int off, int len, boolean copyOnRead, ConstructorMarker marker) {
        super(null);
        // No limit is pushed at the start, so only off + len bounds reading.
        this.sizeLimit = Integer.MAX_VALUE;
        this.buffer = buffer;
        this.limit = off + len;
        this.pos = off;
        this.startPos = this.pos;
    }

    @Override
    public final int readTag() {
        try {
            // Returns 0 at the end of input or at a pushed limit, so callers loop until they see
            // 0.
            if (this.isAtEnd()) {
                this.lastTag = 0;
                return 0;
            } else {
                this.lastTag = this.readVarint32();
                // A tag whose field number (tag >>> 3) is 0 is rejected.
                if (this.lastTag >>> 3 == 0) {
                    throw InvalidProtocolBufferException.invalidTag();
                } else {
                    return this.lastTag;
                }
            }
        } catch (Throwable thrown) {
            // The same throwable is rethrown unchanged, so callers receive
            // InvalidProtocolBufferException even though this override declares no checked
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void checkLastTagWas(int value) {
        try {
            // Used after skipping a group to confirm it closed with the expected end tag rather
            // than running out of input.
            if (this.lastTag != value) {
                throw InvalidProtocolBufferException.invalidEndTag();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean skipField(int tag) throws InvalidProtocolBufferException {
        // The low three bits are the wire type; types 6 and 7 fall to default and throw.
        switch(tag & 7) {
            case 0:
                // With ten or more bytes left, the varint is scanned straight from the array. A
                // varint has at most ten bytes, and a byte with its high bit clear (non-negative
                // as a Java byte) ends it.
                if (this.limit - this.pos >= 10) {
                    for(int i = 0; i < 10; ++i) {
                        if (this.buffer[this.pos++] >= 0) {
                            return true;
                        }
                    }

                    throw InvalidProtocolBufferException.malformedVarint();
                } else {
                    // Near the limit readRawByte is used, so running out throws truncatedMessage
                    // instead of reading past limit.
                    for(int i = 0; i < 10; ++i) {
                        if (this.readRawByte() >= 0) {
                            return true;
                        }
                    }

                    throw InvalidProtocolBufferException.malformedVarint();
                }
            case 1:
                this.skipRawBytes(8);
                return true;
            case 2:
                // Length-delimited field: the varint length is read first, then that many bytes
                // are skipped.
                this.skipRawBytes(this.readVarint32());
                return true;
            case 3:
                // Start group: nested fields are skipped until an end-group tag makes skipField
                // return false, or until input ends with tag 0.
                int endtag;
                do {
                    endtag = this.readTag();
                    if (endtag == 0) {
                        break;
                    }
                } while(this.skipField(endtag));

                // The expected end tag keeps the field number and sets wire type 4; for tag 11
                // (field 1, type 3) it is 12. If input ended instead, lastTag is 0 and this
                // throws.
                this.checkLastTagWas(tag >>> 3 << 3 | 4);
                return true;
            case 4:
                // End group: returning false tells the enclosing group loop to stop.
                return false;
            case 5:
                this.skipRawBytes(4);
                return true;
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    @Override
    public final int pushLimit(int byteLimit) {
        try {
            if (byteLimit < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            } else {
                // byteLimit counts from the current position; adding the bytes read since startPos
                // turns it into a length from startPos, comparable with sizeLimit.
                byteLimit += this.getBytesUntilLimit();
                int oldLimit = this.sizeLimit;
                // A nested limit may not reach past the enclosing one.
                if (byteLimit > oldLimit) {
                    throw InvalidProtocolBufferException.truncatedMessage();
                } else {
                    this.sizeLimit = byteLimit;
                    this.recomputeLimit();
                    // The caller must pass this value back to popLimit after reading the nested
                    // part, restoring limits in reverse order of pushing.
                    return oldLimit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void popLimit(int oldLimit) {
        this.sizeLimit = oldLimit;
        this.recomputeLimit();
    }

    @Override
    public final int getBytesUntilLimit() {
        // Returns how far pos has moved past startPos.
        return this.pos - this.startPos;
    }

    @Override
    public final boolean isAtEnd() {
        // Also true when a pushed limit is reached, not only at the array's end.
        return this.pos == this.limit;
    }

    public final void recomputeLimit() {
        // Bytes cut by an earlier limit are restored first, so widening works as well as
        // narrowing. Example: startPos 0, array end 100 and sizeLimit 15 give limit 15 and
        // pendingOverflow 85; setting sizeLimit back to Integer.MAX_VALUE restores limit 100 and
        // pendingOverflow 0.
        this.limit += this.pendingOverflow;
        int bufferSizeAfterLimit = this.limit - this.startPos;
        if (bufferSizeAfterLimit > this.sizeLimit) {
            this.pendingOverflow = bufferSizeAfterLimit - this.sizeLimit;
            this.limit -= this.pendingOverflow;
        } else {
            this.pendingOverflow = 0;
        }

    }

    public final byte readRawByte() throws InvalidProtocolBufferException {
        if (this.pos == this.limit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        } else {
            return this.buffer[this.pos++];
        }
    }

    public final void skipRawBytes(int length) throws InvalidProtocolBufferException {
        // pos moves only when the whole length fits before limit; negative and too-long lengths
        // throw different exceptions.
        if (length >= 0 && length <= this.limit - this.pos) {
            this.pos += length;
        } else if (length < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        } else {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
    }

    @Override
    public final double readDouble() {
        // The eight little-endian bytes are taken as the IEEE 754 bit pattern.
        return Double.longBitsToDouble(this.readRawLittleEndian64());
    }

    @Override
    public final float readFloat() {
        return Float.intBitsToFloat(this.readRawLittleEndian32());
    }

    @Override
    public final long readUInt64() {
        return this.readVarint64();
    }

    @Override
    public final long readInt64() {
        return this.readVarint64();
    }

    @Override
    public final int readInt32() {
        return this.readVarint32();
    }

    @Override
    public final long readFixed64() {
        return this.readRawLittleEndian64();
    }

    @Override
    public final int readFixed32() {
        return this.readRawLittleEndian32();
    }

    @Override
    public final boolean readBool() {
        // Any nonzero varint value, read as 64 bits, counts as true.
        return this.readVarint64() != 0L;
    }

    @Override
    public final String readString() {
        try {
            // The length prefix comes first; zero returns an empty string without touching the
            // array, and pos moves past the text only after decoding succeeds.
            int size = this.readVarint32();
            if (size > 0 && size <= this.limit - this.pos) {
                String result = new String(this.buffer, this.pos, size, Internal.UTF_8);
                this.pos += size;
                return result;
            } else if (size == 0) {
                return "";
            } else if (size < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            } else {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String readStringRequireUtf8() {
        try {
            int size = this.readVarint32();
            if (size > 0 && size <= this.limit - this.pos) {
                // Decoding goes to Utf8.decodeUtf8 instead of the String constructor that
                // readString uses.
                String result = Utf8.decodeUtf8(this.buffer, this.pos, size);
                this.pos += size;
                return result;
            } else if (size == 0) {
                return "";
            } else if (size <= 0) {
                throw InvalidProtocolBufferException.negativeSize();
            } else {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ByteString readBytes() {
        try {
            int size = this.readVarint32();
            // Same size checks as readString; the result is built from the bytes between pos and
            // pos + size.
            if (size > 0 && size <= this.limit - this.pos) {
                ByteString result = ByteString.copyFrom(this.buffer, this.pos, size);
                this.pos += size;
                return result;
            }
            if (size == 0) {
                return ByteString.EMPTY;
            }
            byte[] bytes;
            if (size > 0 && size <= this.limit - this.pos) {
                int start = this.pos;
                this.pos = start + size;
                bytes = Arrays.copyOfRange(this.buffer, start, this.pos);
                return ByteString.wrap(bytes);
            }
            if (size > 0) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            if (size != 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            bytes = Internal.EMPTY_BYTE_ARRAY;
            return ByteString.wrap(bytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int readUInt32() {
        return this.readVarint32();
    }

    @Override
    public final int readEnum() {
        return this.readVarint32();
    }

    @Override
    public final int readSFixed32() {
        return this.readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() {
        return this.readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() {
        return AbstractCodedReader.decodeZigZag32(this.readVarint32());
    }

    @Override
    public final long readSInt64() {
        return AbstractCodedReader.decodeZigZag64(this.readVarint64());
    }

    // Decodes directly from the buffer when at least ten bytes remain, otherwise byte by byte.
    public final int readVarint32() {
        // The method works on a local copy of pos and commits it only on success, so a fallback to
        // readRawVarint64Slow restarts from the varint's first byte.
        int pos = this.pos;
        if (this.limit != pos) {
            byte[] buffer = this.buffer;
            int x = buffer[pos++];
            // A non-negative first byte has no continuation bit and is the whole value; for
            // example, 0x05 returns 5.
            if (x >= 0) {
                this.pos = pos;
                return x;
            }

            if (this.limit - pos >= 9) {
                // From here the sign of x shows where the varint ends. After this byte a negative
                // x means the byte had no continuation bit, after the next byte a non-negative x
                // does, and so on alternately. The XOR in the matching branch then gives the
                // result.
                x ^= buffer[pos++] << 7;
                if (x < 0) {
                    x ^= -128;
                } else {
                    x ^= buffer[pos++] << 14;
                    if (x >= 0) {
                        x ^= 16256;
                    } else {
                        x ^= buffer[pos++] << 21;
                        if (x < 0) {
                            x ^= -2080896;
                        } else {
                            byte y = buffer[pos++];
                            x ^= y << 28;
                            x ^= 266354560;
                            // the upper bytes of a 64-bit varint are skipped for a 32-bit result
                            if (y < 0 && buffer[pos++] < 0 && buffer[pos++] < 0 && buffer[pos++] < 0
                                    && buffer[pos++] < 0 && buffer[pos++] < 0) {
                                return (int) this.readRawVarint64Slow();
                            }
                        }
                    }
                }

                this.pos = pos;
                return x;
            }
        }

        // Reached for empty input, where readRawByte throws truncatedMessage, and whenever the
        // fast path cannot run.
        return (int) this.readRawVarint64Slow();
    }

    public final long readVarint64() {
        int pos = this.pos;
        if (this.limit != pos) {
            byte[] buffer = this.buffer;
            int x = buffer[pos++];
            if (x >= 0) {
                this.pos = pos;
                return x;
            }

            if (this.limit - pos >= 9) {
                long y;
                x ^= buffer[pos++] << 7;
                if (x < 0) {
                    y = x ^ -128;
                } else {
                    x ^= buffer[pos++] << 14;
                    if (x >= 0) {
                        y = x ^ 16256;
                    } else {
                        x ^= buffer[pos++] << 21;
                        if (x < 0) {
                            y = x ^ -2080896;
                        } else {
                            // From the fifth byte on, each byte is widened to long before
                            // shifting, so shifts of 28 and more keep their bits.
                            y = x ^ (long) buffer[pos++] << 28;
                            if (y >= 0L) {
                                y ^= 266354560L;
                            } else {
                                y ^= (long) buffer[pos++] << 35;
                                if (y < 0L) {
                                    y ^= -34093383808L;
                                } else {
                                    y ^= (long) buffer[pos++] << 42;
                                    if (y >= 0L) {
                                        y ^= 4363953127296L;
                                    } else {
                                        y ^= (long) buffer[pos++] << 49;
                                        if (y < 0L) {
                                            y ^= -558586000294016L;
                                        } else {
                                            y ^= (long) buffer[pos++] << 56;
                                            y ^= 0xfe03f80fe03f80L;
                                            // A tenth byte that still has its continuation bit set
                                            // sends the read to the slow path, which rereads the
                                            // same ten bytes and throws malformedVarint.
                                            if (y < 0L && buffer[pos++] < 0) {
                                                return this.readRawVarint64Slow();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                this.pos = pos;
                return y;
            }
        }

        return this.readRawVarint64Slow();
    }

    public final long readRawVarint64Slow() {
        try {
            long result = 0L;

            // Shifts run 0, 7, ..., 63, so at most ten bytes are read, each adding its low seven
            // bits at the current shift. Example: 0xAC 0x02 gives 44 + (2 << 7) = 300.
            for(int shift = 0; shift < 64; shift += 7) {
                byte b = this.readRawByte();
                result |= (long)(b & 127) << shift;
                if ((b & 128) == 0) {
                    return result;
                }
            }

            // Ten bytes that all carry a continuation bit are rejected.
            throw InvalidProtocolBufferException.malformedVarint();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int readRawLittleEndian32() {
        try {
            int pos = this.pos;
            // Four bytes must remain. They are assembled least significant first, each masked with
            // 255 so a negative byte's sign extension cannot spill into higher bits. Example: 01
            // 00 00 00 gives 1.
            if (this.limit - pos < 4) {
                throw InvalidProtocolBufferException.truncatedMessage();
            } else {
                byte[] buffer = this.buffer;
                this.pos = pos + 4;
                return buffer[pos] & 255 |
                        (buffer[pos + 1] & 255) << 8 |
                        (buffer[pos + 2] & 255) << 16 |
                        (buffer[pos + 3] & 255) << 24;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final long readRawLittleEndian64() {
        try {
            int pos = this.pos;
            // Like the 32-bit read over eight bytes; each byte is widened to long before shifting,
            // since int shifts of 32 and more would be taken modulo 32.
            if (this.limit - pos < 8) {
                throw InvalidProtocolBufferException.truncatedMessage();
            } else {
                byte[] buffer = this.buffer;
                this.pos = pos + 8;
                return (long) (buffer[pos] & 255) |
                        (long) (buffer[pos + 1] & 255) << 8 |
                        (long) (buffer[pos + 2] & 255) << 16 |
                        (long) (buffer[pos + 3] & 255) << 24 |
                        (long) (buffer[pos + 4] & 255) << 32 |
                        (long) (buffer[pos + 5] & 255) << 40 |
                        (long) (buffer[pos + 6] & 255) << 48 |
                        (long) (buffer[pos + 7] & 255) << 56;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
