/*
 * Dagger module that binds the presenter interface, typed for PrimeFragmentView, to
 * PrimeFragmentPresenterImpl, so any injection site asking for the interface receives the
 * implementation built through its @Inject constructor.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_prime;

import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.presenter.PrimeFragmentPresenter;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.presenter.PrimeFragmentPresenterImpl;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragmentView;

import dagger.Binds;
import dagger.Module;

@Module
public interface PrimeFragmentModule {

    @Binds
    PrimeFragmentPresenter<PrimeFragmentView> providePresenter(PrimeFragmentPresenterImpl<PrimeFragmentView> presenterImpl);
}
