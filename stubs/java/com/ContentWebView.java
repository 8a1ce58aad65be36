// Stand-in for the bundled ads SDK's web view that sizes itself to its content height.
package com;

import android.content.Context;
import android.webkit.WebView;

public class ContentWebView extends WebView {
    public int contentHeight;

    public ContentWebView(Context context) {
        super(context);
    }
}
