// Stand-in for the bundled ads SDK's builder of the active-view update JSON.
package com;

import org.json.JSONException;
import org.json.JSONObject;

public interface ActiveViewJsonBuilder {
    JSONObject build(ActiveViewState state) throws JSONException;
}
