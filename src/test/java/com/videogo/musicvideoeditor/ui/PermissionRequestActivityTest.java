/*
 * Feeds hand-made permission results to the start screen after its Start button and the dialog's
 * Allow have been pressed, then checks where each result leads. Granted opens saved items. A
 * denial shows one of two string resources, chosen by whether a rationale would be shown. An empty
 * answer counts as denied.
 */
package com.videogo.musicvideoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;


import com.videogo.musicvideoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The results of the Start button's permission request, as they reach PermissionGrantedCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {

    /**
     * Short names for the two result codes used in the arrays below.
     */
    private static final int G = PackageManager.PERMISSION_GRANTED, D = PackageManager.PERMISSION_DENIED;
    private final Application app = RuntimeEnvironment.getApplication();

    private AlphaStartActivity requestAndAnswer(int[] results, boolean rationale) {
        AlphaStartActivity activity = Robolectric.buildActivity(AlphaStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The rationale answer is set only for the second storage permission, the one the tests
        // deny.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(activity.storagePermissions[1], rationale);
        activity.findViewById(R.id.dStart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddDialogAllow).performClick();
        // An empty result array is paired with an empty permission array, as when the request is
        // cancelled before any answer.
        String[] asked = results.length == 0 ? new String[0] : activity.storagePermissions;
        activity.onRequestPermissionsResult(200, asked, results);
        return activity;
    }

    /** Whether SavedItemActivity was started (the permission request itself is started too). */
    private boolean openedSavedItems() {
        // Reads every queued intent until one targets SavedItemActivity; intents without a
        // component are skipped.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(SavedItemActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void grantedOpensSavedItems() {
        requestAndAnswer(new int[]{G, G}, false);
        assertTrue(openedSavedItems());
    }

    @Test
    public void deniedWithRationaleTellsDenied() {
        // One granted and one denied is still a denial; with a rationale available, the plain
        // denied text is shown.
        requestAndAnswer(new int[]{G, D}, true);
        assertFalse(openedSavedItems());
        assertEquals(app.getString(R.string.start_permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedWithoutRationaleTellsNeverAskAgain() {
        // Without a rationale, the same denial shows the never-ask-again string instead.
        requestAndAnswer(new int[]{G, D}, false);
        assertFalse(openedSavedItems());
        assertEquals(app.getString(R.string.start_permission_never_ask), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledRequestWithEmptyResultsTellsDenied() {
        requestAndAnswer(new int[0], false);
        assertFalse(openedSavedItems());
        assertEquals(app.getString(R.string.start_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
