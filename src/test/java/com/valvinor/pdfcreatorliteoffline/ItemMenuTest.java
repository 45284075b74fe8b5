/*
 * Exercises the item popup actions through onPopupMenuClickListener. View sends the image to a
 * viewer through FileProvider. Edit starts an editor for a result and swaps in its output only on
 * RESULT_OK. Remove deletes items until the empty view returns. item reads the provider at a
 * position at the time of the call.
 */
package com.valvinor.pdfcreatorliteoffline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.AbstractDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.AdapterClickListener;
import com.valvinor.pdfcreatorliteoffline.util.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** Job 4: view, edit and remove an image. */
public class ItemMenuTest extends AppTestCase {

    private AbstractDataProvider.Data item(int position) {
        return fragment().getExampleDataProvider().getItem(position);
    }

    @Test
    public void viewOpensTheImageInAViewerApp() throws Exception {
        launch();
        pick(image("a", 4, 4));
        fragment().onPopupMenuClickListener(AdapterClickListener.ACTION_VIEW, item(0));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        // Files from image() sit in the cache directory, which the provider exposes under cache,
        // so the URI ends in /cache/a.png.
        assertEquals("content://" + Constants.AUTHORITY_APP + "/cache/a.png", viewer.getDataString());
        // Masking checks that the read grant is set without requiring other flags to be absent.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void anEditorResultReplacesThatItemsImageAndACancelledEditDoesNot() throws Exception {
        launch();
        String a = image("a", 4, 4), b = image("b", 4, 4), edited = image("edited", 6, 2);
        pick(a, b);
        // Edits the second item, so a change applied to the wrong position would show up in item
        // 0.
        fragment().onPopupMenuClickListener(AdapterClickListener.ACTION_EDIT, item(1));
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_EDIT, editor.intent.getAction());
        assertEquals(Constants.PHOTO_EDITOR_REQUEST_CODE, editor.requestCode);

        Intent result = new Intent().setData(FileProvider.getUriForFile(activity, Constants.AUTHORITY_APP, new File(edited)));
        // The same result Intent is sent first as cancelled, and the grid must stay unchanged.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_CANCELED, result);
        assertEquals(Arrays.asList(a, b), gridPaths());
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, result);
        assertEquals(a, gridPaths().get(0));
        // Compares bytes rather than paths, since the item may point at a copy of the edited
        // image.
        assertArrayEquals(Files.readAllBytes(Paths.get(edited)), Files.readAllBytes(Paths.get(gridPaths().get(1))));
    }

    @Test
    public void removingTheLastImageBringsTheEmptyViewBack() throws Exception {
        launch();
        pick(image("a", 4, 4), image("b", 4, 4), image("c", 4, 4));
        for (int left = 3; left > 0; left--) {
            // Checked before each removal: while any item remains, the empty view stays hidden.
            assertNull(visible(R.id.rl_no_items_found));
            fragment().onPopupMenuClickListener(AdapterClickListener.ACTION_REMOVE, item(0));
        }
        assertEquals(0, gridPaths().size());
        assertNotNull(visible(R.id.rl_no_items_found));
        assertNull(visible(R.id.loading_btn));
    }
}
