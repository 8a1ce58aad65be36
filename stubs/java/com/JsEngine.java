// Stand-in for the bundled ads SDK's JavaScript engine (a hidden web view running the SDK's
// script).
package com;

import org.json.JSONObject;

public interface JsEngine {
    PendingResult<JSONObject> invoke(String function, JSONObject args);

    void removeGmsgHandler(String path, GmsgHandler handler);
}
