/*
 * Builds an ad URL off the main thread and loads it into the holder's web view once done.
 * doInBackground waits for the holder's pending processor and assembles an https URI with query,
 * pubId and every extra parameter. It lets the processor rewrite the URI if one is set, then
 * returns the holder's base URL joined by "#" to the encoded query. onPostExecute loads that
 * string.
 */
package com;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class UrlLoadTask extends AsyncTask {
    public final UrlHolder holder;

    public UrlLoadTask(UrlHolder urlHolder, UrlConfig urlConfig) {
        this.holder = urlHolder;

    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            // Waits at most one second. On interruption, failure or timeout the error is only
            // logged and the processor field keeps its earlier value, so the URI may go
            // unprocessed.
            this.holder.processor = this.holder.pendingProcessor.get(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Checks.logError("", e);
        }
        UrlHolder urlHolder = this.holder;
        if (urlHolder == null) {
            throw null;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https://").appendEncodedPath(UrlConstants.pathProvider.get());
        builder.appendQueryParameter("query", urlHolder.config.query);
        builder.appendQueryParameter("pubId", urlHolder.config.pubId);
        Map<String, String> map = urlHolder.config.extraParams;
        for (String key : map.keySet()) builder.appendQueryParameter(key, map.get(key));
        Uri uri = builder.build();
        UrlProcessor urlProcessor = urlHolder.processor;
        if (urlProcessor != null) {
            try {
                // If processing throws, the unprocessed URI is kept.
                uri = urlProcessor.process(uri, urlProcessor.helper.buildOptions(urlHolder.context));
            } catch (ProcessingException e2) {
                Checks.logError("Unable to process ad data", e2);
            }
        }
        String baseUrl = urlHolder.getBaseUrl();
        String encodedQuery = uri.getEncodedQuery();
        // Only the encoded query follows the "#": a base of B and a query of "query=x&pubId=y"
        // give "B#query=x&pubId=y".
        return baseUrl + "#" + encodedQuery;
    }

    @Override
    public final void onPostExecute(Object result) {
        String url = (String) result;
        WebView webView = this.holder.webView;
        // Nothing is loaded when the web view or the result is null.
        if (webView != null && url != null) webView.loadUrl(url);
    }
}
