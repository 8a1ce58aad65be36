// Stand-in for the bundled ads SDK's JSON converters: DEFAULT passes JSON objects as they are.
package com;

public final class JsonConverters {
    public static final JsonConverter DEFAULT = new JsonConverter() {
    };
}
