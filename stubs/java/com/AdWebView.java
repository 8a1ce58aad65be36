// Stand-in for the bundled ads SDK's ad web view as its listeners see it.
package com;

import org.json.JSONObject;

public interface AdWebView {
    void removeGmsgHandler(String path, GmsgHandler handler);

    void sendMessage(String name, JSONObject data);

    void clear();

    Store getStore();

    AdController getController();

    void setActive(boolean active);

    interface Store {
        void reset();
    }
}
