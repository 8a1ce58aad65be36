/*
 * Checks how AppListResponseHandler turns a response body into MoreAppsActivity's static app list.
 * Objects without a package are left out, entries that are not objects are skipped, missing text
 * fields become empty strings, and a body that is not a JSON array adds nothing.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.videogo.musicvideoeditor.ui.MoreAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppListResponseHandlerTest {

    @Before
    public void clear() {
        // The list is static, so it is cleared before every test to keep entries from one test out
        // of the next.
        MoreAppsActivity.appList.clear();
    }

    @Test
    public void entriesWithoutPackageAreLeftOutOtherMissingFieldsAreEmpty() {
        new AppListResponseHandler(null).onResponse(200,
                "[{\"name\":\"A\",\"package\":\"p.a\",\"icon\":\"http://x/a.png\",\"description\":\"d\"},"
                        + "{\"name\":\"no package\"}, 7, {\"package\":\"p.b\"}]");
        assertEquals(2, MoreAppsActivity.appList.size());
        ConfigStrings a = MoreAppsActivity.appList.get(0), b = MoreAppsActivity.appList.get(1);
        assertEquals("A|p.a|http://x/a.png|d", a.name + "|" + a.packageName + "|" + a.iconUrl + "|" + a.description);
        assertEquals("|p.b||", b.name + "|" + b.packageName + "|" + b.iconUrl + "|" + b.description);
    }

    @Test
    public void aBodyThatIsNoJsonArrayAddsNothing() {
        // HTML, a JSON object and an empty body are each tried against the same list.
        new AppListResponseHandler(null).onResponse(200, "<html>moved</html>");
        new AppListResponseHandler(null).onResponse(200, "{\"apps\":[]}");
        new AppListResponseHandler(null).onResponse(200, "");
        assertTrue(MoreAppsActivity.appList.isEmpty());
    }

}
