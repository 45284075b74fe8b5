package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting;

import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.presenter.ImageSortingFragmentPresenter;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.presenter.ImageSortingFragmentPresenterImpl;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragmentView;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module. It binds the presenter interface to its implementation.
 */
@Module
public interface ImageSortingFragmentModule {

    @Binds
    ImageSortingFragmentPresenter<ImageSortingFragmentView> providePresenter(ImageSortingFragmentPresenterImpl<ImageSortingFragmentView> presenterImpl);
}
