/*
 * Fills the two injector fields of a PdfCreatorApplication from providers. The constructor or
 * create captures the providers. injectMembers then fetches one value from each provider at call
 * time and hands it to the static setters. Those setters write the application's fields directly,
 * so the fields must be reachable from this package. DaggerAppComponent calls the static setters
 * without making an instance of this class, passing injectors it has just built.
 */
package com.valvinor.pdfcreatorliteoffline;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PdfCreatorApplication_MembersInjector implements MembersInjector<PdfCreatorApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public PdfCreatorApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<PdfCreatorApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new PdfCreatorApplication_MembersInjector(dispatchingAndroidInjectorProvider, mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PdfCreatorApplication instance) {
    // The providers are asked again on every injectMembers call, so whether repeated injection
    // reuses one injector depends on the providers passed in.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(PdfCreatorApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectMFragmentInjector(PdfCreatorApplication instance,
      DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.mFragmentInjector = mFragmentInjector;
  }
}
