/*
 * Backs the ContributesAndroidInjector method in ActivityBuilder with a subcomponent for
 * PdfCreatorActivity that uses PdfCreatorModule. The subcomponent's Builder is bound into the
 * injector-factory map under the activity class. A dispatching injector looks up an activity's
 * class in that map, takes a new Builder, seeds it with the activity and builds the subcomponent
 * that injects it.
 */
package com.valvinor.pdfcreatorliteoffline.di.builder;

import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.PdfCreatorModule;
import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view.PdfCreatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuilder_BindPdfCreatorSortingActivity.PdfCreatorActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindPdfCreatorSortingActivity {
  /**
   * The private constructor means the module cannot be instantiated from outside; only its
   * annotations are read.
   */
  private ActivityBuilder_BindPdfCreatorSortingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PdfCreatorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PdfCreatorActivitySubcomponent.Builder builder);

  @Subcomponent(
    modules = PdfCreatorModule.class
  )
  public interface PdfCreatorActivitySubcomponent extends AndroidInjector<PdfCreatorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PdfCreatorActivity> {}
  }
}
