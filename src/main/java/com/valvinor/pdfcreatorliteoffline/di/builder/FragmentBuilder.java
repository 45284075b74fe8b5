/*
 * Registers separate injectors for PrimeFragment and ImageSortingFragment, each in its own
 * subcomponent with its own module. When a fragment requests injection, it receives its presenter.
 * Supporting another fragment needs another method here and a matching key in the component's map.
 */
package com.valvinor.pdfcreatorliteoffline.di.builder;

import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.ImageSortingFragmentModule;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragment;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.PrimeFragmentModule;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBuilder
{
    @ContributesAndroidInjector(modules = PrimeFragmentModule.class)
    abstract PrimeFragment bindPrimeFragment();

    @ContributesAndroidInjector(modules = ImageSortingFragmentModule.class)
    abstract ImageSortingFragment bindImageSortingFragment();



}
