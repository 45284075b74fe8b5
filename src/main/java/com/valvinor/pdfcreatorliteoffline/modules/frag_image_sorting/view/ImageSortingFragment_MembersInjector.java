/*
 * Fills ImageSortingFragment's presenter field from a Provider for Dagger. create wraps the given
 * provider in a new injector; injectMembers calls provider.get() on each injection and passes the
 * result to the static helper, which writes it straight into the field. The field is not private,
 * so this class, sharing the fragment's package, can assign it directly.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view;

import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.presenter.ImageSortingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageSortingFragment_MembersInjector implements MembersInjector<ImageSortingFragment> {
  private final Provider<ImageSortingFragmentPresenter<ImageSortingFragmentView>> mImageSortingFragmentPresenterProvider;

  public ImageSortingFragment_MembersInjector(
      Provider<ImageSortingFragmentPresenter<ImageSortingFragmentView>> mImageSortingFragmentPresenterProvider) {
    this.mImageSortingFragmentPresenterProvider = mImageSortingFragmentPresenterProvider;
  }

  public static MembersInjector<ImageSortingFragment> create(
      Provider<ImageSortingFragmentPresenter<ImageSortingFragmentView>> mImageSortingFragmentPresenterProvider) {
    return new ImageSortingFragment_MembersInjector(mImageSortingFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(ImageSortingFragment instance) {
    // Must run before the fragment's onViewCreated, which calls the presenter at once.
    injectMImageSortingFragmentPresenter(instance, mImageSortingFragmentPresenterProvider.get());
  }

  public static void injectMImageSortingFragmentPresenter(ImageSortingFragment instance,
      ImageSortingFragmentPresenter<ImageSortingFragmentView> mImageSortingFragmentPresenter) {
    // A direct field write, possible only because the field is package-visible.
    instance.mImageSortingFragmentPresenter = mImageSortingFragmentPresenter;
  }
}
