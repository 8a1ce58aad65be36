// Stand-in for protobuf's GeneratedMessageLite with its Builder (b) and default-instance Parser (a).
package com;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class tr2<M extends tr2<M, B>, B extends tr2.b<M, B>> {
    /** Default instances by message class. */
    public static final Map<Object, tr2<?, ?>> zzifq = new ConcurrentHashMap<>();

    /** Answers the generated code's method requests (new instance, builder, info, default, parser, ...). */
    public abstract Object o(int method, Object arg0, Object arg1);

    public static class b<M extends tr2<M, B>, B extends b<M, B>> {
        public final M defaultInstance;

        public b(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class a<M extends tr2<M, ?>> implements Parser<M> {
        public final M defaultInstance;

        public a(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
