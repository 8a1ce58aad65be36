// Stand-in for the bundled ads SDK's factory of adapter wrappers by key.
package com;

import org.json.JSONObject;

public interface DefaultRequestFactory<A, B> {
    AdapterWrapper<A, B> getOrCreate(String key, JSONObject json);
}
