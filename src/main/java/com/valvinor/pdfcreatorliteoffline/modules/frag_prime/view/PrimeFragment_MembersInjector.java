/*
 * Dagger members injector for PrimeFragment: injectMembers pulls a presenter from the stored
 * provider and passes it to the static injectMPrimeFragmentPresenter, which writes it into the
 * fragment.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view;

import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.presenter.PrimeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimeFragment_MembersInjector implements MembersInjector<PrimeFragment> {
  private final Provider<PrimeFragmentPresenter<PrimeFragmentView>> mPrimeFragmentPresenterProvider;

  public PrimeFragment_MembersInjector(
      Provider<PrimeFragmentPresenter<PrimeFragmentView>> mPrimeFragmentPresenterProvider) {
    this.mPrimeFragmentPresenterProvider = mPrimeFragmentPresenterProvider;
  }

  public static MembersInjector<PrimeFragment> create(
      Provider<PrimeFragmentPresenter<PrimeFragmentView>> mPrimeFragmentPresenterProvider) {
    return new PrimeFragment_MembersInjector(mPrimeFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(PrimeFragment instance) {
    injectMPrimeFragmentPresenter(instance, mPrimeFragmentPresenterProvider.get());
  }

  public static void injectMPrimeFragmentPresenter(PrimeFragment instance,
      PrimeFragmentPresenter<PrimeFragmentView> mPrimeFragmentPresenter) {
    // A direct field write works because the field is not private and this class is in
    // PrimeFragment's package.
    instance.mPrimeFragmentPresenter = mPrimeFragmentPresenter;
  }
}
