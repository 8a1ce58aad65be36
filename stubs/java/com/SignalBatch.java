// Stand-in for the bundled ads SDK's offline signals batch message (field numbers of SignalEntry
// are this stand-in's own: 1 request time, 2 success state).
package com;

/**
 * SignalBatch doesn't override readField. Parsing one therefore skips every field and leaves
 * defaults, unlike a generated message, which reads its declared fields.
 */
public class SignalBatch extends ProtoMessage {
    public static final SignalBatch defaultInstance = new SignalBatch();

    public int presenceBits;
    public int failedRequests;
    public int totalRequests;
    public long timestamp;
    public long lastSuccessfulRequestTime;
    public String packageName = "";
    public String model = "";
    public FrozenList<SignalEntry> entries = ProtoArrayList.frozenEmpty();

    public static void setPackageName(SignalBatch batch, String packageName) {
        batch.presenceBits |= 8;
        batch.packageName = packageName;
    }

    public static void setModel(SignalBatch batch, String model) {
        batch.presenceBits |= 16;
        batch.model = model;
    }

    @Override
    public Builder newBuilder() {
        return new SignalBatchBuilder();
    }

    @Override
    public void makeImmutable() {
        entries.freeze();
    }

    public static class SignalBatchBuilder extends Builder {
        public SignalBatchBuilder() {
            super(new SignalBatch());
        }
    }

    /** One stored signal: when it was requested and whether the request succeeded (a Tristate number). */
    public static class SignalEntry extends ProtoMessage {
        public static final SignalEntry defaultInstance = new SignalEntry();

        public long requestTime;
        public int successState;

        @Override
        public Builder newBuilder() {
            return new Builder(new SignalEntry());
        }

        @Override
        public boolean readField(int tag, ByteArrayCodedReader reader) throws InvalidProtocolBufferException {
            if (tag == 8) {
                requestTime = reader.readInt64();
            } else if (tag == 16) {
                successState = reader.readEnum();
            } else {
                return super.readField(tag, reader);
            }
            return true;
        }
    }
}
