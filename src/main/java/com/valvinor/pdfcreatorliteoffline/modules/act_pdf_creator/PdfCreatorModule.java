package com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator;

import dagger.Module;

/**
 * Bindings used only while PdfCreatorActivity is injected; the activity needs none of its own.
 */
@Module
public class PdfCreatorModule {
}
