// Stand-in for the bundled ads SDK's codecs: JSON passes JSON objects as they are.
package com;

import org.json.JSONObject;

public final class Codecs {
    public static final Codec<JSONObject> JSON = new Codec<JSONObject>() {
    };
}
