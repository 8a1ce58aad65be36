// Stand-in for the bundled ads SDK's search ad web view holder: its query config and URL processor.
package com;

import android.content.Context;
import android.webkit.WebView;
import java.util.concurrent.Future;

public abstract class UrlHolder {
    public Context context;
    public WebView webView;
    public UrlConfig config;
    public UrlProcessor processor;
    public Future<UrlProcessor> pendingProcessor;

    public abstract String getBaseUrl();
}
