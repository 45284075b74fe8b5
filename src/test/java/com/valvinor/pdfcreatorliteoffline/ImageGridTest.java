/*
 * Covers the image grid: picking through the real picker flow, the permission gate before it,
 * dragging, id uniqueness after removal and surviving activity recreation. Grid order is read from
 * the fragment's data provider through gridPaths, so the assertions check the model rather than
 * the drawn cells. Hints and buttons are checked through visible and findText.
 */
package com.valvinor.pdfcreatorliteoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.adapter.DraggableGridExampleAdapter;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.AdapterClickListener;
import com.valvinor.pdfcreatorliteoffline.util.Constants;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/** Jobs 2, 3 and 5: add images, reorder them, keep them. */
public class ImageGridTest extends AppTestCase {

    @Test
    public void pickedImagesFillTheGridInOrderAndTheHintsShowOnceEach() throws Exception {
        launch();
        // Permissions are granted up front, so the button goes straight to the picker without a
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(Constants.READ_WRITE_PERMISSIONS);
        activity.findViewById(R.id.floating_action_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        String a = image("a", 30, 10), b = image("b", 10, 30), c = image("c", 20, 20);
        // receiveResult routes the result through the activity to the fragment, unlike pick, which
        // calls the fragment directly.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(a, b, c))));
        idle();
        assertEquals(Arrays.asList(a, b, c), gridPaths());
        assertNotNull(visible(R.id.loading_btn));
        assertNull(visible(R.id.rl_no_items_found));

        View decor = activity.getWindow().getDecorView();
        // The long-press hint appears after the first pick, and its close button sits in the same
        // parent view.
        View hint = findText(decor, activity.getString(R.string.spot_light_long_press));
        ((View) hint.getParent()).findViewById(R.id.close_spotlight).performClick();
        assertNull(findText(decor, activity.getString(R.string.spot_light_long_press)));
        pick(image("d", 5, 5));
        // After the first hint is closed, the next pick shows the edit hint.
        assertNotNull(findText(decor, activity.getString(R.string.spot_light_edit)));
    }

    @Test
    public void thePickerOpensOnlyOnceAccessIsGranted() {
        // Each row answers the two requested permissions: first both denied, then only the second
        // granted. Whether the picker opens follows the second answer.
        int[][] answers = {{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED},
                {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}};
        for (int[] answer : answers) {
            // Each round launches a new activity, so its shadow starts with no requests or started
            // intents.
            launch();
            activity.findViewById(R.id.floating_action_button).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answer);
            assertEquals(answer[1] == PackageManager.PERMISSION_GRANTED, pickerStarted());
        }
    }

    private boolean pickerStarted() {
        // Drains every started-for-result intent, skipping any without a component or for another
        // class, and reports whether one was the picker.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && MatisseActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aDragMovesTheItemInTheProviderAndNewIdsStayUnique() throws Exception {
        launch();
        String a = image("a", 4, 4), b = image("b", 4, 4), c = image("c", 4, 4);
        pick(a, b, c);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        DraggableGridExampleAdapter adapter = WrapperAdapterUtils.findWrappedAdapter(grid.getAdapter(), DraggableGridExampleAdapter.class);
        // Moving position 0 to 2 shifts the others up, so a, b, c becomes b, c, a.
        adapter.onMoveItem(0, 2);
        assertEquals(Arrays.asList(b, c, a), gridPaths());

        fragment().onPopupMenuClickListener(AdapterClickListener.ACTION_REMOVE, adapter.getmProvider().getItem(0));
        pick(image("d", 4, 4));
        // After one of three items is removed and one is added, three remain. A set of three
        // distinct ids means the new item reused none that is still held.
        assertEquals(3, new HashSet<>(Arrays.asList(adapter.getItemId(0), adapter.getItemId(1), adapter.getItemId(2))).size());
    }

    @Test
    public void theListSurvivesRecreationAndSoDoesItsRemoval() throws Exception {
        launch();
        String a = image("a", 4, 4), b = image("b", 4, 4), c = image("c", 4, 4);
        pick(a, b, c);
        // recreate destroys and rebuilds the activity, and the same paths in the same order must
        // come back.
        activity = controller.recreate().get();
        idle();
        assertEquals(Arrays.asList(a, b, c), gridPaths());
        assertNotNull(visible(R.id.loading_btn));

        for (int i = 0; i < 3; i++) {
            // Always removes position 0, so three steps empty the grid.
            fragment().onPopupMenuClickListener(AdapterClickListener.ACTION_REMOVE, fragment().getExampleDataProvider().getItem(0));
        }
        // A second recreation shows that the saved list reflects the removals, so the empty view
        // returns.
        activity = controller.recreate().get();
        idle();
        assertEquals(0, gridPaths().size());
        assertNotNull(visible(R.id.rl_no_items_found));
    }
}
