/*
 * Parses the body handed to onResponse and appends each usable entry to the static
 * MoreAppsActivity.appList, which the fetch task shares with the screen. The response code is
 * never consulted. A body that is not an array, such as an error page, ends in the JSONException
 * branch and only prints a stack trace.
 */
package com;

import com.videogo.musicvideoeditor.ui.MoreAppsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the more-apps server's answer, a JSON array of {"name", "package", "icon",
 * "description"}, into MoreAppsActivity.appList. Entries without a package are left out (their row
 * could open no store page); other missing fields become "". A body that is no JSON array adds
 * nothing.
 */
public class AppListResponseHandler {

    public final MoreAppsActivity.FetchAppsTask task;

    public AppListResponseHandler(MoreAppsActivity.FetchAppsTask task) {
        this.task = task;
    }

    /**
     * Appends without clearing the list, so a second call with the same body adds every entry
     * again.
     */
    public void onResponse(int responseCode, String body) {
        try {
            JSONArray apps = new JSONArray(body);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.optJSONObject(i);
                // optJSONObject returns null for elements that are not objects, such as a bare
                // string or number, so those elements are skipped in the same way as entries
                // without a package.
                if (app == null || app.optString("package").isEmpty()) {
                    continue;
                }
                ConfigStrings entry = new ConfigStrings();
                entry.name = app.optString("name");
                entry.packageName = app.optString("package");
                entry.iconUrl = app.optString("icon");
                entry.description = app.optString("description");
                MoreAppsActivity.appList.add(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
