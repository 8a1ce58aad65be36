/*
 * Checks a protocol-buffer style wire codec and several helper collections by their behaviour
 * alone. The first test writes one field of each wire type through ProtoFieldWriter into a byte
 * array over CodedOutput.Writer. It then reads the same bytes back with ByteArrayCodedReader in
 * the same order, so writer and reader must agree on tags, varints, fixed widths and nesting. The
 * other tests feed hand-built bytes to the reader to trigger each parse error, and exercise
 * LazyStringArrayList, RopeInputStream and MutableFlagLinkedMap, including what their frozen
 * states refuse.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ProtoWireTest {
    // A nested message holding field 1 = 150 (3 bytes: tag 08, varint 96 01).
    private static final Schema SCHEMA = new Schema() {
        // Casts the writer to ProtoFieldWriter, so this schema works only with that writer; field
        // 1 = 150 goes out as one tag byte plus a two-byte varint.
        @Override
        public void writeTo(Object message, ProtoWriter writer) {
            ((ProtoFieldWriter) writer).writeUInt32(1, 150);
        }

        @Override
        public int getSerializedSize(Object message) {
            // Must equal the bytes writeTo produces (1 tag byte + 2 varint bytes), since a length
            // prefix taken from this size has to match the body that follows it.
            return 3;
        }
    };

    /**
     * Builds a fresh message on each call; its size and its body both come from SCHEMA, so the
     * size it reports agrees with what it writes.
     */
    private static GeneratedMessage message() {
        return new GeneratedMessage() {
            @Override
            public int getSerializedSize() {
                return 3;
            }

            @Override
            public void writeTo(CodedOutput output) {
                SCHEMA.writeTo(this, output.fieldWriter);
            }
        };
    }

    /**
     * Truncates each int to a byte, so callers can pass 0x80..0xFF without casts; the reader spans
     * exactly those bytes.
     */
    private static ByteArrayCodedReader reader(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new ByteArrayCodedReader(bytes, 0, bytes.length, false, null);
    }

    /**
     * Fails the test unless the call throws InvalidProtocolBufferException, and returns the
     * message so callers can look for a phrase in it.
     */
    private static String error(ThrowingRunnable call) {
        return assertThrows(InvalidProtocolBufferException.class, call).getMessage();
    }

    @Test
    public void eachWireTypeRoundTrips() throws Exception {
        byte[] buffer = new byte[128];
        CodedOutput.Writer out = new CodedOutput.Writer(buffer);
        ProtoFieldWriter writer = new ProtoFieldWriter(out);
        GeneratedMessage message = message();
        writer.writeInt64(1, 1L << 50);
        writer.writeSInt32(2, -3);
        writer.writeSInt64(3, Long.MIN_VALUE);
        writer.writeUInt32(4, -300);
        writer.writeBool(5, true);
        writer.writeFixed64(6, 0x0102030405060708L);
        writer.writeDouble(7, 1.5);
        writer.writeSFixed32(8, -5);
        writer.writeFloat(9, 2.5f);
        writer.writeBytes(10, ByteString.wrap("h\u00e9llo".getBytes(StandardCharsets.UTF_8)));
        writer.writeMessage(11, message, SCHEMA);
        writer.writeGroup(12, message, SCHEMA);
        writer.writeUInt64(13, -2L);

        // The reader ends at out.position, the count of bytes written, so the unused tail of the
        // 128-byte buffer is end of input and not a run of zero bytes.
        ByteArrayCodedReader in = new ByteArrayCodedReader(buffer, 0, out.position, false, null);
        // A tag is field number << 3 | wire type; varint fields use wire type 0, so field 1 reads
        // as 8.
        assertEquals(1 << 3, in.readTag());
        assertEquals(1L << 50, in.readInt64());
        assertEquals(2 << 3, in.readTag());
        // Signed types use zigzag coding: -3 maps to 5, so it fits in one byte instead of ten.
        assertEquals(-3, in.readSInt32());
        assertEquals(3 << 3, in.readTag());
        assertEquals(Long.MIN_VALUE, in.readSInt64());
        assertEquals(4 << 3, in.readTag());
        // A negative uint32 keeps its 32-bit pattern, so it comes back unchanged as a Java int.
        assertEquals(-300, in.readUInt32());
        assertEquals(5 << 3, in.readTag());
        assertTrue(in.readBool());
        // Wire type 1 marks an 8-byte fixed field (fixed64, double); wire type 5 below marks a
        // 4-byte one.
        assertEquals(6 << 3 | 1, in.readTag());
        assertEquals(0x0102030405060708L, in.readFixed64());
        assertEquals(7 << 3 | 1, in.readTag());
        assertEquals(1.5, in.readDouble(), 0);
        assertEquals(8 << 3 | 5, in.readTag());
        assertEquals(-5, in.readSFixed32());
        assertEquals(9 << 3 | 5, in.readTag());
        assertEquals(2.5f, in.readFloat(), 0);
        // Wire type 2 is length-delimited: a varint byte count, then the bytes; é takes two bytes
        // in UTF-8, so "héllo" is 6 bytes.
        assertEquals(10 << 3 | 2, in.readTag());
        assertEquals("h\u00e9llo", in.readStringRequireUtf8());
        // The message is length-delimited: read it inside a pushed limit.
        assertEquals(11 << 3 | 2, in.readTag());
        // pushLimit returns the previous limit, which must be handed back to popLimit; until then
        // reads stop after the nested message's 3 bytes.
        int oldLimit = in.pushLimit(in.readUInt32());
        assertEquals(1 << 3, in.readTag());
        assertEquals(150, in.readUInt32());
        // At the pushed limit readTag returns 0 instead of reading the next field, which is how
        // the end of a nested message is seen.
        assertEquals(0, in.readTag());
        in.popLimit(oldLimit);
        // The test expects zzifp to hold 3, the value getSerializedSize reports, once writeMessage
        // has run.
        assertEquals(3, message.zzifp);
        // The group is bracketed by start and end tags: skip it whole.
        assertEquals(12 << 3 | 3, in.readTag());
        // skipField returns true for a start-group tag and consumes everything up to the matching
        // end-group tag (field 12, wire type 4), leaving the reader at field 13.
        assertTrue(in.skipField(12 << 3 | 3));
        assertEquals(13 << 3, in.readTag());
        assertEquals(-2L, in.readUInt64());
        assertEquals(0, in.readTag());
        assertTrue(in.isAtEnd());
    }

    @Test
    public void readerRefusesMalformedInput() {
        // Eleven bytes, every one but the last with the continuation bit set, run past the
        // ten-byte limit of a 64-bit varint.
        assertTrue(error(() -> reader(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01).readInt64())
                .contains("malformed varint"));
        // Both bytes have the continuation bit set, so the varint runs past the end of input.
        assertTrue(error(() -> reader(0x80, 0x80).readInt32()).contains("ended unexpectedly"));
        // fixed32 needs 4 bytes and only 2 remain.
        assertTrue(error(() -> reader(0x01, 0x02).readFixed32()).contains("ended unexpectedly"));
        // The length prefix promises 5 bytes but only 2 follow.
        assertTrue(error(() -> reader(0x05, 'a', 'b').readString()).contains("ended unexpectedly"));
        // Field number 0 is never valid, so a zero tag read from input is rejected.
        assertTrue(error(() -> reader(0x00).readTag()).contains("invalid tag"));
        // Group of field 1 (tag 11) closed by the end tag of field 2 (20) instead of 12.
        assertTrue(error(() -> {
            ByteArrayCodedReader in = reader(11, 8, 1, 20);
            in.skipField(in.readTag());
        }).contains("end-group tag"));
        // Four 0xFF bytes and 0x0F form a varint whose low 32 bits are all ones, which is -1 as an
        // int: a negative length.
        assertTrue(error(() -> reader(0xFF, 0xFF, 0xFF, 0xFF, 0x0F).readBytes()).contains("negative size"));
        // pushLimit rejects a negative byte count itself, without reading any input.
        assertTrue(error(() -> reader(0x02, 0x01).pushLimit(-1)).contains("negative size"));
        // 0xC3 opens a two-byte sequence but 0x28 is not a continuation byte, so strict UTF-8
        // decoding fails.
        assertTrue(error(() -> reader(0x02, 0xC3, 0x28).readStringRequireUtf8()).contains("invalid UTF-8"));
    }

    @Test
    public void lazyStringListConvertsAndFreezes() {
        // Mixes three element forms: a String, ByteStrings, and a raw byte[] added through addAll.
        LazyStringArrayList list = new LazyStringArrayList(4);
        list.add(0, "a");
        list.addByteString(ByteString.wrap("b".getBytes(StandardCharsets.UTF_8)));
        list.addByteString(ByteString.wrap(new byte[] {(byte) 0xC3, 0x28}));
        list.addAll(Collections.singletonList(new byte[] {'c'}));

        // get decodes elements on demand, and invalid UTF-8 becomes U+FFFD, so the list still
        // equals a list of plain strings.
        assertEquals(Arrays.asList("a", "b", "\uFFFD(", "c"), list);
        // Valid UTF-8 is cached as a String; invalid bytes stay raw.
        assertEquals("b", list.getRaw(1));
        assertTrue(list.getRaw(2) instanceof ByteString);
        assertEquals("c", list.getRaw(3));
        // After the removal the list holds "b", the raw invalid bytes and "c": three elements.
        assertEquals("a", list.remove(0));

        // The copy is separate and editable; after addAll it holds 6 elements, with the list's
        // three appended at indexes 3 to 5.
        LazyStringArrayList copy = (LazyStringArrayList) list.mutableCopyWithCapacity(10);
        copy.addAll(list);
        // The copy shares element objects with its source instead of decoding them again.
        assertSame(list.getRaw(1), copy.getRaw(4));
        // A capacity below the current size of 3 is refused.
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(2));

        // Before freezing, getUnmodifiableView wraps the list in a new object; once frozen, the
        // list is returned as its own view.
        assertNotSame(list, list.getUnmodifiableView());
        list.freeze();
        assertFalse(list.isEditable());
        assertSame(list, list.getUnmodifiableView());
        assertThrows(UnsupportedOperationException.class, () -> list.add(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
        assertThrows(UnsupportedOperationException.class, list::clear);
        // EMPTY is frozen from the start, so even adding an empty ByteString fails.
        assertThrows(UnsupportedOperationException.class, () -> LazyStringArrayList.EMPTY.addByteString(ByteString.EMPTY));
        // Freezing the source leaves the earlier copy editable; set returns the element it
        // replaced, "b".
        assertEquals("b", copy.set(0, "z"));
    }

    @Test
    public void ropeStreamReadsAcrossPiecesWithMarkAndReset() {
        // Six bytes split into pieces of 3, 1 and 2, so reads must step across piece boundaries.
        RopeInputStream in = new RopeInputStream(new ByteRope(
                new BytePiece(new byte[] {1, 2, 3}), new BytePiece(new byte[] {4}), new BytePiece(new byte[] {5, 6})));
        assertEquals(1, in.read());
        in.mark(0);
        byte[] buffer = new byte[10];
        // One call fills 4 bytes from three pieces: 2 and 3 from the first, 4 from the second, 5
        // from the third.
        assertEquals(4, in.read(buffer, 0, 4));
        assertArrayEquals(new byte[] {2, 3, 4, 5}, Arrays.copyOf(buffer, 4));
        assertEquals(1, in.available());
        // reset goes back to the mark at position 1, so 5 of the 6 bytes are available again.
        in.reset();
        assertEquals(5, in.available());
        // Skipping 2 from position 1 lands on position 3, the byte 4.
        assertEquals(2, in.skip(2));
        // A request for 10 returns only the 3 bytes left; once the stream is spent, both read
        // forms return -1.
        assertEquals(3, in.read(buffer, 0, 10));
        assertArrayEquals(new byte[] {4, 5, 6}, Arrays.copyOf(buffer, 3));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 10));
    }

    @Test
    public void frozenMapRefusesChangesAndHashesByteArraysByContent() {
        MutableFlagLinkedMap<String, Object> map = new MutableFlagLinkedMap<>();
        map.put("k", new byte[] {1, 2});
        map.put("n", 7);
        HashMap<String, Object> other = new HashMap<>();
        other.put("n", 7);
        other.put("k", new byte[] {1, 2});
        MutableFlagLinkedMap<String, Object> copy = new MutableFlagLinkedMap<>(other);
        // Equality ignores insertion order and compares byte[] values by content, and the hash
        // codes agree as well, so two distinct arrays holding {1, 2} count as equal.
        assertEquals(map, copy);
        assertEquals(map.hashCode(), copy.hashCode());

        // Null values are refused with NullPointerException, by put and by putAll alike.
        assertThrows(NullPointerException.class, () -> map.put("x", null));
        assertThrows(NullPointerException.class, () -> map.putAll(Collections.singletonMap("y", null)));
        // The refused putAll added nothing, so the size stays 2.
        assertEquals(2, map.size());
        copy.put("p", ProtocolType.AFMA_SIGNALS);
        // Once a ProtocolType value is stored, hashCode throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, copy::hashCode);

        // Clearing the public mutable flag freezes the map, and every mutator after it throws
        // UnsupportedOperationException.
        map.mutable = false;
        assertThrows(UnsupportedOperationException.class, () -> map.put("x", 1));
        assertThrows(UnsupportedOperationException.class, () -> map.putAll(other));
        assertThrows(UnsupportedOperationException.class, () -> map.remove("k"));
        assertThrows(UnsupportedOperationException.class, map::clear);
        assertThrows(UnsupportedOperationException.class, () -> MutableFlagLinkedMap.EMPTY.put("x", 1));
    }
}
