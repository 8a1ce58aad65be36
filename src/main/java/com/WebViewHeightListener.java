/*
 * Handles a gmsg that carries a height. It parses the map's "height" text and stores it in the
 * ContentWebView's contentHeight, requesting a layout only when the value changes.
 */
package com;

import android.text.TextUtils;

import java.util.Map;

public final class WebViewHeightListener implements GmsgHandler {
    public final ContentWebView webView;

    public WebViewHeightListener(ContentWebView webView) {
        this.webView = webView;
    }

    /**
     * obj must be an AdWebView, or the cast throws before the try block.
     */
    @Override
    public final void onGmsg(Object obj, Map map) {
        AdWebView adWebView = (AdWebView) obj;
        if (map != null) {
            String heightText = (String) map.get("height");
            // A missing map or an empty height leaves the view untouched.
            if (!TextUtils.isEmpty(heightText)) {
                try {
                    // Non-numeric text such as "12px" makes parseInt throw, and the catch logs it
                    // and leaves the height unchanged.
                    int height = Integer.parseInt(heightText);
                    ContentWebView contentWebView = this.webView;
                    // The compare and the write share the view's lock; heights 300 then 300 cause
                    // only one requestLayout.
                    synchronized (contentWebView) {
                        if (contentWebView.contentHeight != height) {
                            contentWebView.contentHeight = height;
                            contentWebView.requestLayout();
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.logWarning("Exception occurred while getting webview content height", e);
                }
            }
        }
    }
}
