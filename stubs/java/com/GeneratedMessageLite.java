// Stand-in for protobuf's GeneratedMessageLite with its Builder and default-instance Parser
// (DefaultInstanceBasedParser).
package com;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> {
    /** Default instances by message class. */
    public static final Map<Object, GeneratedMessageLite<?, ?>> zzifq = new ConcurrentHashMap<>();

    /** Answers the generated code's method requests (new instance, builder, info, default, parser, ...). */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /**
     * Keeps only the default instance and builds nothing, unlike protobuf's Builder, which also
     * holds a mutable instance it merges into.
     */
    public static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
        public final M defaultInstance;

        public Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class DefaultInstanceBasedParser<M extends GeneratedMessageLite<M, ?>> implements Parser<M> {
        public final M defaultInstance;

        public DefaultInstanceBasedParser(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
