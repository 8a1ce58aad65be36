/*
 * Robolectric tests drive the start screen through its real lifecycle and check what each button
 * leads to. They read the next intent the shadow application recorded, the toasts shown and the
 * dialogs opened. Every test builds a fresh activity with start(), which also drains the main
 * looper so work posted during creation has already run. The title test hooks the title's animator
 * to record fractions and draw each frame, then moves the looper clock forward one second at a
 * time. Ad fill is switched on through static test flags, which the @After method turns off again.
 */
package com.videogo.musicvideoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.AnimatedTextView;
import com.CharMatch;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.videogo.musicvideoeditor.CustomText.DDTextView;
import com.videogo.musicvideoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AlphaStartActivityTest {

    /**
     * The application under test; its shadow holds the queue of started activities that next()
     * pops from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * AdRequest.testFill and AdSettings.testFill are static, so resetting them after each test
     * keeps one test's ad fill from reaching later tests.
     */
    @After
    public void noFill() {
        AdRequest.testFill = false;
        AdSettings.testFill = false;
    }

    private AlphaStartActivity start() {
        // setup() runs create, start and resume, so the views are attached and the title cycle is
        // already scheduled; idling the main looper then runs anything posted during those steps.
        AlphaStartActivity activity = Robolectric.buildActivity(AlphaStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent next() {
        // Pops the oldest started intent not yet read, or returns null when none is left; each
        // call consumes one, so a test reads intents in the order they were started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensThroughTheRealCodeWithItsButtonsAndTitleTextInPlace() {
        AlphaStartActivity activity = start();
        // isShown() needs the view and every ancestor to be visible, so this proves the five
        // buttons are really on screen.
        for (int id : new int[]{R.id.dStart, R.id.dRateApp, R.id.dShareApp, R.id.dMoreApp, R.id.dHelpApp}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("Video Editor", ((TextView) activity.findViewById(R.id.textview)).getText().toString());
    }

    @Test
    public void titleCyclesEverySecondWithMatchedCharactersAndRedraws() {
        AlphaStartActivity activity = start();
        final DDTextView title = activity.findViewById(R.id.textview);
        AnimatedTextView animator = title.animatedText;
        final List<Float> fractions = new ArrayList<>();
        final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 100, Bitmap.Config.ARGB_8888));
        // The listener records every animation step and draws the title onto an offscreen 480x100
        // bitmap each time, so the drawing code runs at every fraction.
        animator.animator.addUpdateListener(a -> {
            fractions.add(a.getAnimatedFraction());
            title.draw(canvas); // the transition's own drawing
        });
        // Moving the looper clock forward one second fires the first title change and lets the
        // animator's frames run.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("Music Video Editor", title.getText().toString());
        assertEquals("Video Editor", animator.oldText.toString());
        float midway = fractions.get(fractions.size() / 2); // the animator ran over many frames
        assertTrue(midway > 0f && midway < 1f);
        // each old character takes the first unmatched equal one of the new text: "V"->6, "i"->3, ..., 2nd "i"->7
        assertEquals(12, animator.matches.size());
        CharMatch first = animator.matches.get(0), second = animator.matches.get(1), ninth = animator.matches.get(8);
        assertEquals(6, first.newIndex);
        assertEquals(3, second.newIndex);
        assertEquals(7, ninth.newIndex);
        // Seven more one-second steps make eight changes in all; with seven titles, the eighth
        // lands on the same entry as the first.
        for (int i = 0; i < 7; i++) {
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        }
        assertEquals(activity.appTitles[0], title.getText().toString()); // seven titles, then the first again
    }

    @Test
    public void startWithoutPermissionShowsTheDialogAllowAsksNoCloses() {
        AlphaStartActivity activity = start();
        // No storage permission has been granted here, so Start opens the explanation dialog
        // instead of moving on.
        activity.findViewById(R.id.dStart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ddDialogNo).performClick();
        assertFalse(dialog.isShowing());
        // Choosing No closes the dialog without sending any permission request.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        activity.findViewById(R.id.dStart).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ddDialogAllow).performClick();
        assertFalse(dialog.isShowing());
        // Allow requests both entries of storagePermissions at once; the answer is then fed back
        // by hand with request code 200 and both granted, which must open SavedItemActivity and
        // leave the Start button's id in clickedViewId.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        activity.onRequestPermissionsResult(200, activity.storagePermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(R.id.dStart, activity.clickedViewId);
        assertEquals(SavedItemActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void startWithPermissionOpensSavedItems() {
        // With both storage permissions already granted, Start skips the dialog and opens saved
        // items directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlphaStartActivity activity = start();
        activity.findViewById(R.id.dStart).performClick();
        assertEquals(SavedItemActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePageOrTellsThatNoStoreIsThere() {
        AlphaStartActivity activity = start();
        activity.findViewById(R.id.dRateApp).performClick();
        assertEquals("market://details?id=com.videogo.musicvideoeditor", next().getDataString());
        // checkActivities(true) makes starting an intent that no installed activity handles fail,
        // as on a device without the store, so the menu's rate item must fall back to the toast.
        shadowOf(app).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheBannerFromTheImageStore() {
        AlphaStartActivity activity = start();
        activity.findViewById(R.id.dShareApp).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The banner is first inserted into the external images table, and the share intent then
        // carries a content URI from that table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/external/images/media/"));
    }

    @Test
    public void moreAppsNeedsANetwork() {
        AlphaStartActivity activity = start();
        activity.findViewById(R.id.dMoreApp).performClick();
        assertEquals(MoreAppsActivity.class.getName(), next().getComponent().getClassName());
        // A null active network means no connection, so the second click must start nothing and
        // show the toast instead.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.dMoreApp).performClick();
        assertEquals(null, next());
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensTheHelpScreen() {
        start().findViewById(R.id.dHelpApp).performClick();
        Intent intent = next();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        // The intent that Help started is replayed into a real HelpActivity to check that its help
        // text is filled in.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertTrue(((TextView) help.findViewById(R.id.helpText)).getText().toString().contains("Merge Videos"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        AlphaStartActivity activity = start();
        activity.onBackPressed();
        // The first back only warns; the screen stays open.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2001 ms is past the two-second window, so this press counts as a new first press and
        // warns again instead of leaving.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // 1900 ms is still inside the window opened by the second press, so the third press
        // finishes the activity.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadedInterstitialShowsFirstThenSavedItemsOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdRequest.testFill = true;
        AlphaStartActivity activity = start();
        // With testFill on, the interstitial already reports itself loaded once start() has
        // returned.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.dStart).performClick();
        assertEquals(null, next()); // the ad is on screen
        shadowOf(Looper.getMainLooper()).idle(); // closed
        assertEquals(SavedItemActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aLoadedNativeAdFillsItsContainer() {
        AlphaStartActivity activity = start();
        // Without fill, the native ad container stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        AdSettings.testFill = true;
        // A second activity is built so that the native ad request runs again, this time with fill
        // on.
        activity = start();
        // With an ad shown, the txt view is hidden, the activity's adContainer becomes the
        // container's first child and the ad choices view is added.
        assertEquals(View.GONE, activity.findViewById(R.id.txt).getVisibility());
        assertEquals(activity.adContainer, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void theTitleCycleStopsWithTheScreen() {
        // A controller keeps hold of the activity so the test can take it through pause, stop and
        // destroy itself.
        ActivityController<AlphaStartActivity> controller = Robolectric.buildActivity(AlphaStartActivity.class).setup();
        TextView title = controller.get().findViewById(R.id.textview);
        controller.pause().stop().destroy();
        // Two seconds after destroy would mean two title changes if the cycle were still running,
        // so the unchanged text proves the pending ticks were removed.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("Video Editor", title.getText().toString());
    }
}
