/*
 * Checks the rating prompt through the activity's back handling. The first back leaves the
 * activity open with a dialog, and its positive button starts a view of this app's store page and
 * sets the stored shown-rating flag. A second back then finishes the activity.
 */
package com.valvinor.pdfcreatorliteoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valvinor.pdfcreatorliteoffline.util.PreferenceConfiguration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: the rating dialog shows once, on the first back. */
public class RatingTest extends AppTestCase {

    @Test
    public void theFirstBackAsksForARatingAndTheNextLeaves() {
        launch();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(PreferenceConfiguration.getPreferenceConfiguration(activity).getmShownRatingToUser());
        // Once the flag is set, back is expected to finish the activity rather than prompt again.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
