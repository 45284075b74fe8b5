/*
 * Declares a subcomponent for PrimeFragment with PrimeFragmentModule, and binds its Builder into
 * the injector-factory map under PrimeFragment.class. The dispatching injector picks this entry by
 * the fragment's class, seeds a new Builder with the fragment and builds a subcomponent that sets
 * the fragment's presenter.
 */
package com.valvinor.pdfcreatorliteoffline.di.builder;

import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.PrimeFragmentModule;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindPrimeFragment.PrimeFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindPrimeFragment {
  private FragmentBuilder_BindPrimeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PrimeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrimeFragmentSubcomponent.Builder builder);

  /**
   * Every injection builds a new subcomponent, so unscoped bindings inside it are created for each
   * fragment instance.
   */
  @Subcomponent(
    modules = PrimeFragmentModule.class
  )
  public interface PrimeFragmentSubcomponent extends AndroidInjector<PrimeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PrimeFragment> {}
  }
}
