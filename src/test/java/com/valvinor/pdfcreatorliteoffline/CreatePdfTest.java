/*
 * Drives PDF creation end to end. Preferences are written before launch, images go in through
 * pick, and create presses the button and then polls for the result dialog. The finished file is
 * read back with PdfReader to check page count, order, page size, watermark text and image
 * placement. The dialog buttons are checked to open or share that same file, or to be hidden after
 * a failed write. One test calls PdfCreatorHelper.createPdf directly to check the scaling
 * arithmetic.
 */
package com.valvinor.pdfcreatorliteoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.valvinor.pdfcreatorliteoffline.util.Constants;
import com.valvinor.pdfcreatorliteoffline.util.PdfCreatorHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** Job 6: create the PDF, then open or share it. */
public class CreatePdfTest extends AppTestCase {

    /**
     * Where the app's PDFs land. The tests read the first file here, so each test expects only its
     * own output in it.
     */
    private final File pdfDirectory = new File(Environment.getExternalStorageDirectory() + Constants.pdfDirectory);

    private void setPreference(int key, String value) {
        // commit writes synchronously, so the value is in place before launch reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(key), value).commit();
    }

    /** Presses the create button and waits for the result dialog. */
    private AlertDialog create() throws Exception {
        activity.findViewById(R.id.loading_btn).performClick();
        // Polls up to 400 rounds of 25 ms, about ten seconds, draining the main looper each round.
        // If no dialog appears, the result is null and the test fails when it uses it.
        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static int imageWidth(PdfReader reader, int page) {
        // Takes the first XObject in the page's resources, assuming it is the page's image, and
        // reads its pixel width.
        PdfName image = reader.getPageResources(page).getAsDict(PdfName.XOBJECT).getKeys().iterator().next();
        return reader.getPageResources(page).getAsDict(PdfName.XOBJECT).getAsStream(image).getAsNumber(PdfName.WIDTH).intValue();
    }

    @Test
    public void thePdfHasAPagePerImageInGridOrderAtThePreferredSize() throws Exception {
        setPreference(R.string.pageSizePref, "LETTER");
        launch();
        pick(image("wide", 30, 10), image("tall", 10, 30), image("square", 20, 20));
        AlertDialog dialog = create();
        File pdf = pdfDirectory.listFiles()[0];
        assertTrue(findText(dialog.getWindow().getDecorView(), activity.getString(R.string.complete_popup_desc_success) + pdf.getName()) != null);

        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(3, reader.getNumberOfPages());
        // Widths 30, 10 and 20 identify wide, tall and square, so the pages follow the picked
        // order.
        assertEquals(Arrays.asList(30, 10, 20), Arrays.asList(imageWidth(reader, 1), imageWidth(reader, 2), imageWidth(reader, 3)));
        // LETTER is 612 by 792 points.
        assertEquals(612, reader.getPageSize(1).getWidth(), 0.1);
        assertEquals(792, reader.getPageSize(1).getHeight(), 0.1);
        // With removeWaterMarks left at its default, the first page carries no app name text.
        assertFalse(PdfTextExtractor.getTextFromPage(reader, 1).contains(activity.getString(R.string.app_name)));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertTrue(open.getDataString().endsWith(pdf.getName()));
        fragment().onNeutralMaterialDialogInterface(true);
        // The started intent wraps the share intent in EXTRA_INTENT. Its stream must be the same
        // URI that the view intent opened.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(open.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withTheWatermarkOnEveryPageCarriesIt() throws Exception {
        setPreference(R.string.removeWaterMarks, "false");
        launch();
        pick(image("a", 8, 8), image("b", 8, 8));
        create();
        PdfReader reader = new PdfReader(pdfDirectory.listFiles()[0].getPath());
        for (int page = 1; page <= 2; page++) {
            assertTrue(PdfTextExtractor.getTextFromPage(reader, page).contains(activity.getString(R.string.app_name)));
        }
    }

    @Test
    public void stretchFillsThePageAndAspectRatioFitsAndCentres() throws Exception {
        String wide = image("wide", 300, 100);
        File stretched = new File(pdfDirectory, "s.pdf"), fitted = new File(pdfDirectory, "f.pdf");
        assertTrue(PdfCreatorHelper.createPdf(Collections.singletonList(wide), stretched, "A4", Constants.IMAGE_SCALE_TYPE_STRETCH, Color.WHITE, null));
        assertTrue(PdfCreatorHelper.createPdf(Collections.singletonList(wide), fitted, "A4", Constants.IMAGE_SCALE_TYPE_ASPECT_RATIO, Color.WHITE, null));
        // A4 is 595 by 842 points. Stretch scales the image to exactly that size and places it at
        // 0,0.
        assertTrue(new String(new PdfReader(stretched.getPath()).getPageContent(1)).contains("595 0 0 842 0 0 cm"));
        // Fitting a 300 by 100 image: the scale is min(595/300, 842/100) = 1.9833, giving 595 by
        // 198.33, centred at x 0 and y (842 − 198.33) / 2 = 321.83.
        assertTrue(new String(new PdfReader(fitted.getPath()).getPageContent(1)).contains("595 0 0 198.33 0 321.83 cm"));
    }

    @Test
    public void aFailedWriteSaysSoOffersNoFileAndOpenTellsTheUser() throws Exception {
        launch();
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        // Text bytes under a .png name make the image load fail after createPdf has already made
        // the directory, so listFiles below returns an empty array rather than null.
        java.nio.file.Files.write(notAnImage.toPath(), "not an image".getBytes());
        pick(notAnImage.getPath());
        AlertDialog dialog = create();
        assertEquals(0, pdfDirectory.listFiles().length);
        assertNotNull(findText(dialog.getWindow().getDecorView(), activity.getString(R.string.complete_popup_title_failed)));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        fragment().onPositiveMaterialDialogInterface(false);
        assertEquals(activity.getString(R.string.pdf_not_created), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
