/*
 * Tells Dagger to give PdfCreatorActivity its own injector, in a subcomponent that installs
 * PdfCreatorModule. AppComponent lists this module so the activity can be injected through the
 * application's dispatching injector.
 */
package com.valvinor.pdfcreatorliteoffline.di.builder;

import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.PdfCreatorModule;
import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view.PdfCreatorActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class  ActivityBuilder
{

    @ContributesAndroidInjector(modules = PdfCreatorModule.class)
    abstract PdfCreatorActivity bindPdfCreatorSortingActivity();
}
