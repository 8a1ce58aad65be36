/*
 * Robolectric tests of the more-apps screen against a local JDK HttpServer. The static listUrl is
 * pointed at the server, FetchAppsTask loads the list in the background, and open() pumps the main
 * looper until the list's adapter is set. A 200 answer serves a two-app JSON list and any other
 * code an HTML body. A non-200 answer and an unreachable port must both leave the list empty.
 */
package com.videogo.musicvideoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;


import com.sun.net.httpserver.HttpServer;
import com.videogo.musicvideoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    private static final String LIST = "[{\"name\":\"Photo Collage\",\"package\":\"com.example.collage\",\"icon\":\"\",\"description\":\"Photos together\"},"
            + "{\"name\":\"Voice Recorder\",\"package\":\"com.example.voice\",\"icon\":\"\",\"description\":\"Record\"}]";
    private HttpServer server;

    private void serve(final int code) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps/list.php", exchange -> {
            // The body follows the code: the JSON list only for 200, an HTML page otherwise.
            byte[] body = (code == 200 ? LIST : "<html>error</html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        MoreAppsActivity.listUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps/list.php";
    }

    @After
    public void stop() {
        if (server != null) {
            // Stopping with no delay frees the port after every test that started a server.
            server.stop(0);
        }
    }

    /** Opens the screen and waits until FetchAppsTask has put its adapter in. */
    private MoreAppsActivity open() throws Exception {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Up to 500 rounds 10 ms apart, about five seconds; if the adapter never appears, the loop
        // simply ends and the test's own checks fail.
        for (int i = 0; i < 500 && activity.appListView.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying the list out at 480x800 makes it create the row views that
        // getChildCount and getChildAt read.
        activity.appListView.measure(0, 0);
        activity.appListView.layout(0, 0, 480, 800);
        return activity;
    }

    @Test
    public void showsTheServedAppsAndARowOpensItsStorePage() throws Exception {
        serve(200);
        MoreAppsActivity activity = open();
        assertEquals(2, MoreAppsActivity.appList.size());
        assertEquals(2, activity.appListView.getChildCount());
        assertEquals("Voice Recorder", ((TextView) activity.appListView.getChildAt(1).findViewById(R.id.moreAppName)).getText().toString());
        // Clicking the second row must open the store page for that row's package.
        activity.appListView.getChildAt(1).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("market://details?id=com.example.voice", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aNon200AnswerGivesAnEmptyList() throws Exception {
        serve(500);
        MoreAppsActivity activity = open();
        assertEquals(0, activity.appListView.getAdapter().getItemCount());
    }

    @Test
    public void anUnreachableServerGivesAnEmptyList() throws Exception {
        int port;
        // Binding to port 0 and closing the socket at once gives a port that is very likely
        // unused, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        MoreAppsActivity.listUrl = "http://127.0.0.1:" + port + "/apps/list.php";
        MoreAppsActivity activity = open();
        assertEquals(0, activity.appListView.getAdapter().getItemCount());
    }
}
