/*
 * Writes protocol buffer fields to a CodedOutput. Each method writes the tag, which is the field
 * number shifted left three bits and ORed with the wire type, then writes the value in that wire
 * type's encoding: varints for type 0, eight bytes for type 1, length-delimited data for type 2
 * and four bytes for type 5. The constructor registers this writer as the output's fieldWriter.
 * Nested groups and messages use it to write their own fields into the same stream.
 */
package com;

public final class ProtoFieldWriter implements ProtoWriter {
    public final CodedOutput output;

    public ProtoFieldWriter(CodedOutput codedOutput) {
        Internal.checkNotNull(codedOutput, "output");
        this.output = codedOutput;
        // This back-reference lets writeGroup and writeMessage pass output.fieldWriter to a
        // Schema, so nested fields are written by this same writer.
        this.output.fieldWriter = this;
    }

    /**
     * Wire type 5 is four fixed bytes, the same bytes writeFixed32 produces; signedness matters
     * only to the reader. For field 3 the tag is (3 << 3) | 5 = 29.
     */
    public final void writeSFixed32(int i, int i2) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 5);
        ((CodedOutput.Writer) codedOutput).writeRawFixed32(i2);
    }

    /**
     * Written as a plain varint, so negative values are sign-extended and take ten bytes, unlike
     * writeSInt64.
     */
    public final void writeInt64(int i, long j) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 0);
        ((CodedOutput.Writer) codedOutput).writeRawVarint64(j);
    }

    public final void writeFixed32(int i, int i2) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 5);
        ((CodedOutput.Writer) codedOutput).writeRawFixed32(i2);
    }

    public final void writeFixed64(int i, long j) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 1);
        ((CodedOutput.Writer) codedOutput).writeRawFixed64(j);
    }

    public final void writeSFixed64(int i, long j) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 1);
        ((CodedOutput.Writer) codedOutput).writeRawFixed64(j);
    }

    /**
     * Zigzag encoding keeps small negatives short: -1 becomes 1, 1 becomes 2 and -2 becomes 3
     * before the varint is written.
     */
    public final void writeSInt64(int i, long j) {
        CodedOutput codedOutput = this.output;
        if (codedOutput != null) {
            long zigZagEncode64 = CodedOutput.zigZagEncode64(j);
            CodedOutput.Writer writer = (CodedOutput.Writer) codedOutput;
            writer.writeRawVarint32((i << 3) | 0);
            writer.writeRawVarint64(zigZagEncode64);
            return;
        }
        throw null;
    }

    /**
     * Wire type 0 followed by a single byte of 1 or 0.
     */
    public final void writeBool(int i, boolean z) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 0);
        ((CodedOutput.Writer) codedOutput).writeRawByte(z ? (byte) 1 : 0);
    }

    public final void writeUInt64(int i, long j) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 0);
        ((CodedOutput.Writer) codedOutput).writeRawVarint64(j);
    }

    public final void writeUInt32(int i, int i2) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 0);
        ((CodedOutput.Writer) codedOutput).writeRawVarint32(i2);
    }

    public final void writeSInt32(int i, int i2) {
        CodedOutput codedOutput = this.output;
        if (codedOutput != null) {
            int zigZagEncode32 = CodedOutput.zigZagEncode32(i2);
            CodedOutput.Writer writer = (CodedOutput.Writer) codedOutput;
            writer.writeRawVarint32((i << 3) | 0);
            writer.writeRawVarint32(zigZagEncode32);
            return;
        }
        throw null;
    }

    /**
     * Raw bits keep the exact float pattern, NaN payloads included, written as four fixed bytes
     * under wire type 5.
     */
    public final void writeFloat(int i, float f) {
        CodedOutput codedOutput = this.output;
        if (codedOutput != null) {
            int floatToRawIntBits = Float.floatToRawIntBits(f);
            CodedOutput.Writer writer = (CodedOutput.Writer) codedOutput;
            writer.writeRawVarint32((i << 3) | 5);
            writer.writeRawFixed32(floatToRawIntBits);
            return;
        }
        throw null;
    }

    public final void writeDouble(int i, double d) {
        CodedOutput codedOutput = this.output;
        if (codedOutput != null) {
            long doubleToRawLongBits = Double.doubleToRawLongBits(d);
            CodedOutput.Writer writer = (CodedOutput.Writer) codedOutput;
            writer.writeRawVarint32((i << 3) | 1);
            writer.writeRawFixed64(doubleToRawLongBits);
            return;
        }
        throw null;
    }

    public final void writeBytes(int i, ByteString byteString) {
        CodedOutput codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 2);
        ((CodedOutput.Writer) codedOutput).writeBytesNoTag(byteString);
    }

    /**
     * A group is framed by a start tag (wire type 3) and an end tag (wire type 4) for the same
     * field, with no length. For field 5 the tags are 43 and 44, and the schema writes the nested
     * fields between them.
     */
    public final void writeGroup(int i, Object obj, Schema schema) {
        CodedOutput codedOutput = this.output;
        MessageLite messageLite = (MessageLite) obj;
        int i2 = (i << 3) | 3;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32(i2);
        schema.writeTo(messageLite, this.output.fieldWriter);
        codedOutput = this.output;
        ((CodedOutput.Writer) codedOutput).writeRawVarint32((i << 3) | 4);
    }

    /**
     * A message field is the tag with wire type 2, then its size as a varint, then its fields; for
     * field 2 the tag is 18.
     */
    public final void writeMessage(int i, Object obj, Schema schema) {
        CodedOutput codedOutput = this.output;
        MessageLite messageLite = (MessageLite) obj;
        CodedOutput.Writer writer = (CodedOutput.Writer) codedOutput;
        writer.writeRawVarint32((i << 3) | 2);
        AbstractMessageLite abstractMessage = (AbstractMessageLite) messageLite;
        GeneratedMessage generatedMessage = (GeneratedMessage) abstractMessage;
        int i2 = generatedMessage.zzifp;
        // zzifp holds -1 until the size is first computed; after that, later writes of the same
        // message reuse the stored size.
        if (i2 == -1) {
            i2 = schema.getSerializedSize(abstractMessage);
            generatedMessage.zzifp = i2;
        }
        writer.writeRawVarint32(i2);
        schema.writeTo(messageLite, codedOutput.fieldWriter);
    }

    /**
     * Writes one MessageSet item as a group on field 1 holding the type id i as field 2 and the
     * payload as field 3. A ByteString payload goes out as a bytes field. Any other payload is
     * cast to a message and written after a length-delimited tag with writeMessageNoTag.
     */
    public final void writeMessageSetItem(int i, Object obj) {
        if (obj instanceof ByteString) {
            CodedOutput codedOutput = this.output;
            ByteString byteString = (ByteString) obj;
            CodedOutput.Writer writer = (CodedOutput.Writer) codedOutput;
            writer.writeTag(1, 3);
            writer.writeUInt32Field(2, i);
            writer.writeBytesField(3, byteString);
            ((CodedOutput.Writer) codedOutput).writeTag(1, 4);
            return;
        }
        CodedOutput codedOutput2 = this.output;
        MessageLite messageLite = (MessageLite) obj;
        CodedOutput.Writer writer2 = (CodedOutput.Writer) codedOutput2;
        writer2.writeTag(1, 3);
        writer2.writeUInt32Field(2, i);
        writer2.writeTag(3, 2);
        writer2.writeMessageNoTag(messageLite);
        ((CodedOutput.Writer) codedOutput2).writeTag(1, 4);
    }
}
