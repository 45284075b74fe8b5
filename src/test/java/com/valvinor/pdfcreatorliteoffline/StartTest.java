/*
 * Launches the app and checks the application class. It also checks that the fragment's private
 * presenter field is set and that the empty-grid notice and floating button are visible, then
 * prints the visible view tree.
 */
package com.valvinor.pdfcreatorliteoffline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.lang.reflect.Field;

/** Job 1; also the README's start command: it prints what the first screen shows. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsTheEmptyGridWithItsInjectedPresenter() throws Exception {
        launch();
        assertTrue(activity.getApplication() instanceof PdfCreatorApplication);
        // The presenter is private, so it is read by reflection; renaming the field makes
        // getDeclaredField throw NoSuchFieldException.
        Field presenter = fragment().getClass().getDeclaredField("mImageSortingFragmentPresenter");
        presenter.setAccessible(true);
        assertNotNull(presenter.get(fragment()));
        assertNotNull(visible(R.id.rl_no_items_found));
        assertNotNull(visible(R.id.floating_action_button));
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " (title \"" + activity.getTitle()
                + "\"), presenter " + presenter.get(fragment()).getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Hidden views are skipped with their whole subtree. A view is printed only if it has an id,
     * text or description, and only printed views push their children one level deeper, so a bare
     * LinearLayout holding a TextView "Hi" prints just TextView "Hi" at the caller's indent.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText().toString().replace('\n', ' ') + "\"" : "";
        String description = view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        if (!id.isEmpty() || !text.isEmpty() || !description.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text + description);
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
