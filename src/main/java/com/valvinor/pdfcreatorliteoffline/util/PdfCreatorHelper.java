package com.valvinor.pdfcreatorliteoffline.util;

import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.Watermark;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Writes images into a PDF, one page each, in the given order. Lives in util because
 * WatermarkPageEvent is package-private.
 */
public final class PdfCreatorHelper {

    private static final String TAG = "PdfCreatorHelper";

    private PdfCreatorHelper() {
    }

    /**
     * @param pageSize  an iText page size name such as A4 or LETTER
     * @param scaleType {@link Constants#IMAGE_SCALE_TYPE_STRETCH} fills the page; anything else
     *                  fits the image into the page and centres it
     * @param watermark drawn on every page, or null for none
     * @return true when the whole file was written; a failed file is deleted
     */
    public static boolean createPdf(List<String> imagePaths, File file, String pageSize, String scaleType,
                                    int pageColor, Watermark watermark) {
        Document document = null;
        try {
            Rectangle page = new Rectangle(PageSize.getRectangle(pageSize));
            page.setBackgroundColor(new BaseColor(pageColor));
            document = new Document(page, 0, 0, 0, 0);
            File directory = file.getParentFile();
            if (directory != null) {
                directory.mkdirs();
            }
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            if (watermark != null) {
                WatermarkPageEvent watermarkPageEvent = new WatermarkPageEvent();
                watermarkPageEvent.setWatermark(watermark);
                writer.setPageEvent(watermarkPageEvent);
            }
            document.open();
            for (String path : imagePaths) {
                Image image = Image.getInstance(path);
                if (Constants.IMAGE_SCALE_TYPE_STRETCH.equals(scaleType)) {
                    image.scaleAbsolute(page.getWidth(), page.getHeight());
                } else {
                    image.scaleToFit(page.getWidth(), page.getHeight());
                }
                image.setAbsolutePosition((page.getWidth() - image.getScaledWidth()) / 2,
                        (page.getHeight() - image.getScaledHeight()) / 2);
                document.newPage();
                document.add(image);
            }
            document.close();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "createPdf: " + e);
            if (document != null) {
                try {
                    document.close();
                } catch (Exception ignored) {
                    // the document failed already
                }
            }
            file.delete();
            return false;
        }
    }
}
