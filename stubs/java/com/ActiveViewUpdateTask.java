// Stand-in for the bundled ads SDK's task that sends an active-view update to a web view.
package com;

import org.json.JSONObject;

public class ActiveViewUpdateTask implements Runnable {
    public final AdWebView webView;
    public final JSONObject json;

    public ActiveViewUpdateTask(AdWebView webView, JSONObject json) {
        this.webView = webView;
        this.json = json;
    }

    @Override
    public void run() {
        webView.sendMessage("AFMA_updateActiveView", json);
    }
}
