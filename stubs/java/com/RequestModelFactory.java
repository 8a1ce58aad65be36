// Stand-in for the bundled ads SDK's maker of mediation adapters.
package com;

import org.json.JSONObject;

public interface RequestModelFactory {
    RequestModel build(String key, JSONObject json);
}
