package com.valvinor.pdfcreatorliteoffline.di.builder;

import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view.PdfCreatorActivity;

import dagger.Module;

/**
 * Included in AppComponent, and names the activity bound into the graph.
 */
@Module
public abstract class  ActivityBuilder
{

    abstract PdfCreatorActivity bindPdfCreatorSortingActivity();
}
