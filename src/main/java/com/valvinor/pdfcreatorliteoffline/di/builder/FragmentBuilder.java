package com.valvinor.pdfcreatorliteoffline.di.builder;

import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragment;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragment;

import dagger.Module;

/**
 * Included in AppComponent, and names the two fragments bound into the graph.
 */
@Module
public abstract class FragmentBuilder
{
    abstract PrimeFragment bindPrimeFragment();

    abstract ImageSortingFragment bindImageSortingFragment();



}
