/*
 * iText page event that draws a watermark phrase on each page it is called for. setWatermark must
 * run first, because it builds the styled Phrase that onEndPage draws; onEndPage also reads the
 * rotation angle from the stored Watermark.
 */
package com.valvinor.pdfcreatorliteoffline.util;

import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.Watermark;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

class WatermarkPageEvent extends PdfPageEventHelper {
    private Watermark mWatermark;
    private Phrase mPhrase;

    @Override
    public void onEndPage(PdfWriter w, Document d) {
        PdfContentByte dc = w.getDirectContent();
        // x is three quarters of the way across: for a page from 0 to 600 wide, 600 - 600/4 = 450.
        // y is a fifteenth of top plus bottom: for a page from 0 to 800 tall, 800/15 ≈ 53.3, which
        // is near the bottom edge.
        float x = d.getPageSize().getRight() - (d.getPageSize().getRight() - d.getPageSize().getLeft()) / 4;
        float y = (d.getPageSize().getTop() + d.getPageSize().getBottom()) / 15;

        ColumnText.showTextAligned(dc, Element.ALIGN_CENTER, mPhrase, x, y, mWatermark.getRotationAngle());
    }

    public Watermark getWatermark() {
        return mWatermark;
    }

    public void setWatermark(Watermark watermark) {
        mWatermark = watermark;
        mPhrase = new Phrase(mWatermark.getWatermarkText(), new Font(mWatermark.getFontFamily(), mWatermark.getTextSize(), mWatermark.getFontStyle(), mWatermark.getTextColor()));
    }

}
