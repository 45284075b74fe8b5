/*
 * Base for the Robolectric tests. freshState resets state that would leak between tests, and
 * launch builds PdfCreatorActivity through create, start and resume. The helpers reach into the
 * ImageSortingFragment found by its tag. Tests call launch after any preference or billing setup,
 * feed images with pick, which bypasses the picker, and read the results through gridPaths,
 * visible and findText. idle drains the main looper so that work posted by the app has run before
 * assertions.
 */
package com.valvinor.pdfcreatorliteoffline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.core.content.FileProvider;

import com.android.vending.billing.InAppBillingStandIn;
import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view.PdfCreatorActivity;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.ExampleDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragment;
import com.valvinor.pdfcreatorliteoffline.util.PreferenceConfiguration;
import com.valvinor.pdfcreatorliteoffline.util.in_app.HandlePayment;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Launches the app as Android does and gives the tests a few ways into its screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ActivityController<PdfCreatorActivity> controller;
    protected PdfCreatorActivity activity;

    @Before
    public void freshState() throws Exception {
        // the singletons outlive one test's application
        Field field = PreferenceConfiguration.class.getDeclaredField("mPreferenceConfiguration");
        field.setAccessible(true);
        // Clearing the static instance and recreating it binds the configuration to this test's
        // application rather than an earlier one.
        field.set(null, null);
        PreferenceConfiguration.getPreferenceConfiguration(RuntimeEnvironment.getApplication());
        // FileProvider caches the previous test's folders
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
        // Default billing is available with ad-free not owned; tests that need otherwise change it
        // before launch.
        InAppBillingStandIn.setBillingAvailableForTest(true);
        InAppBillingStandIn.setOwnedForTest(HandlePayment.SKU_AD_FREE, false);
    }

    protected void launch() {
        controller = Robolectric.buildActivity(PdfCreatorActivity.class).setup();
        activity = controller.get();
    }

    protected ImageSortingFragment fragment() {
        return (ImageSortingFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageSortingFragment.TAG);
    }

    protected static void idle() {
        // Runs the tasks currently due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG of the given size, in one colour. */
    protected static String image(String name, int width, int height) throws Exception {
        // A fresh TYPE_INT_RGB image is all black, so only its size tells images apart.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** What the picker hands back to the fragment. */
    protected void pick(String... paths) {
        // Calls the fragment's onActivityResult directly with request code 13, so no picker
        // activity or permission prompt is involved.
        fragment().onActivityResult(13, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(paths))));
        idle();
    }

    protected List<String> gridPaths() {
        List<String> paths = new ArrayList<>();
        for (ExampleDataProvider.ConcreteData item : fragment().getExampleDataProvider().getmData()) {
            paths.add(item.getImagePath());
        }
        return paths;
    }

    protected View visible(int id) {
        View view = activity.findViewById(id);
        // isShown also requires every ancestor to be visible, so a view inside a hidden container
        // counts as absent.
        return view != null && view.isShown() ? view : null;
    }

    /** The shown view whose text is the given string, under root. */
    protected static TextView findText(View root, CharSequence text) {
        // Searches depth-first in child order and the first shown match wins. Text is compared by
        // content, so a String matches any CharSequence with the same characters.
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
