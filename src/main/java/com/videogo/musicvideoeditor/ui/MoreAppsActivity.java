/*
 * Shows a list of apps fetched over HTTP. On create, it sets up the action bar and the list view,
 * then starts FetchAppsTask. That task clears the shared static appList, requests listUrl off the
 * main thread, and passes a successful response body to an AppListResponseHandler. When it
 * finishes, it attaches a new AppListAdapter over appList.
 */
package com.videogo.musicvideoeditor.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.StreamUtils;
import com.AppListAdapter;
import com.ConfigStrings;
import com.AppListResponseHandler;
import com.BaseActivity;
import com.videogo.musicvideoeditor.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class MoreAppsActivity extends BaseActivity
{
    public AppListAdapter appAdapter;
    public RecyclerView appListView;
    /**
     * Static, so it outlives this screen; each fetch clears it first in onPreExecute, on the main
     * thread.
     */
    public static ArrayList<ConfigStrings> appList = new ArrayList<>();
    /**
     * Address of the app list that FetchAppsTask gets; runs and tests point it at a local server.
     */
    public static String listUrl = "https://moreapps.example/apps/list.php";

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_apps);
        try
        {
            getSupportActionBar().setElevation(0.0f);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.d_round_select);
            getSupportActionBar().setBackgroundDrawable(drawable);
        } catch (Resources.NotFoundException e)
        {
            e.printStackTrace();
        }
        try
        {
            appListView = (RecyclerView) findViewById(R.id.listAppListFooter2);
            appAdapter = new AppListAdapter(appList);
            appListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } catch (Exception e2)
        {
            e2.printStackTrace();
        }
        // Each setup step has its own catch, so a failing step does not stop the steps after it.
        try
        {
            new FetchAppsTask().execute();
        } catch (Exception e3)
        {
            e3.printStackTrace();
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Home calls onBackPressed, and the item is still passed on to the superclass.
        if (menuItem.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public class FetchAppsTask extends AsyncTask<String, String, String>
    {
        protected void onPreExecute()
        {
            super.onPreExecute();
            appList.clear();
        }

        /**
         * Only an HTTP 200 reaches the handler, with the status code and the whole body as text.
         * Any other code, or an exception, reads the error stream, discards it, and does not call
         * the handler.
         */
        protected void callGet(AppListResponseHandler handler) {
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(listUrl);
                Log.i("CallAPI", "callGet: list.php");
                httpURLConnection = (HttpURLConnection) url.openConnection();
                // Allows 20 s to connect; no read timeout is set, so reading uses the connection's
                // default.
                httpURLConnection.setConnectTimeout(20000);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestMethod("GET");
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String result = StreamUtils.readToString(httpURLConnection.getInputStream());
                    httpURLConnection.disconnect();
                    handler.onResponse(responseCode, result);
                } else {
                    StreamUtils.readToString(httpURLConnection.getErrorStream());
                    httpURLConnection.disconnect();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                StreamUtils.readToString(httpURLConnection.getErrorStream());
                httpURLConnection.disconnect();
            }
        }

        protected String doInBackground(String... params)
        {
            // The handler is built with this task and receives the response from callGet.
            AppListResponseHandler handler = new AppListResponseHandler(this);
            callGet(handler);
            return null;
        }

        protected void onPostExecute(String str)
        {
            super.onPostExecute(str);
            try
            {
                // After the fetch, a new adapter over appList is set on the view on the main
                // thread; any error here is ignored.
                appAdapter = new AppListAdapter(appList);
                appListView.setAdapter(appAdapter);
            } catch (Exception ignored)
            {
            }
        }
    }
}
