/*
 * Dagger Factory for PrimeFragmentPresenterImpl: get() pulls a Context from the stored provider
 * and hands it to provideInstance, create wraps a provider in a new factory, and
 * newPrimeFragmentPresenterImpl builds a presenter directly from a Context.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_prime.presenter;

import android.content.Context;

import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimeFragmentPresenterImpl_Factory<V extends PrimeFragmentView> implements Factory<PrimeFragmentPresenterImpl<V>> {
  private final Provider<Context> contextProvider;

  public PrimeFragmentPresenterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrimeFragmentPresenterImpl<V> get() {
    // Each call asks the provider again and constructs a fresh presenter, because nothing is
    // cached here.
    return provideInstance(contextProvider);
  }

  public static <V extends PrimeFragmentView> PrimeFragmentPresenterImpl<V> provideInstance(Provider<Context> contextProvider) {
    return new PrimeFragmentPresenterImpl<V>(contextProvider.get());
  }

  public static <V extends PrimeFragmentView> PrimeFragmentPresenterImpl_Factory<V> create(Provider<Context> contextProvider) {
    return new PrimeFragmentPresenterImpl_Factory<V>(contextProvider);
  }

  public static <V extends PrimeFragmentView> PrimeFragmentPresenterImpl<V> newPrimeFragmentPresenterImpl(Context context) {
    return new PrimeFragmentPresenterImpl<V>(context);
  }
}
