/*
 * Declares a subcomponent for ImageSortingFragment with ImageSortingFragmentModule, and binds its
 * Builder into the injector-factory map under ImageSortingFragment.class. When the fragment is
 * injected, the dispatcher finds that key, takes a new Builder, seeds it with the fragment and
 * builds the subcomponent. That subcomponent's inject sets the fragment's presenter.
 */
package com.valvinor.pdfcreatorliteoffline.di.builder;

import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.ImageSortingFragmentModule;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindImageSortingFragment.ImageSortingFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindImageSortingFragment {
  private FragmentBuilder_BindImageSortingFragment() {}

  /**
   * The key is the exact fragment class, and lookup uses the runtime class of the fragment being
   * injected, so any other class finds no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageSortingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImageSortingFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = ImageSortingFragmentModule.class
  )
  public interface ImageSortingFragmentSubcomponent extends AndroidInjector<ImageSortingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImageSortingFragment> {}
  }
}
