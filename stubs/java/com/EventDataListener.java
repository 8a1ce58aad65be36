// Stand-in for the bundled ads SDK's listener of an event's data.
package com;

import java.util.Map;

public interface EventDataListener {
    void onOptOutChanged(Map<String, String> eventData);
}
