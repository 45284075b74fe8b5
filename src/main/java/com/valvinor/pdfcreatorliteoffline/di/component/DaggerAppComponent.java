/*
 * Implements AppComponent. build keeps the Application and an AppModule, and initialize wires the
 * providers, caching the module's Context and SharedPreferences with DoubleCheck so each is
 * created once per component. Three providers hand out a fresh subcomponent builder on each
 * request. getMapOfClassOfAndProviderOfFactoryOf keys them by PdfCreatorActivity,
 * ImageSortingFragment and PrimeFragment, and every DispatchingAndroidInjector made here reads
 * that same map. inject(PdfCreatorApplication) stores two such injectors on the application; each
 * activity or fragment is then routed by its class to a subcomponent, which sets its fragment
 * injector or a newly built presenter.
 */
package com.valvinor.pdfcreatorliteoffline.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.valvinor.pdfcreatorliteoffline.PdfCreatorApplication;
import com.valvinor.pdfcreatorliteoffline.PdfCreatorApplication_MembersInjector;
import com.valvinor.pdfcreatorliteoffline.base.view.BaseActivity_MembersInjector;
import com.valvinor.pdfcreatorliteoffline.di.builder.ActivityBuilder_BindPdfCreatorSortingActivity;
import com.valvinor.pdfcreatorliteoffline.di.builder.FragmentBuilder_BindImageSortingFragment;
import com.valvinor.pdfcreatorliteoffline.di.builder.FragmentBuilder_BindPrimeFragment;
import com.valvinor.pdfcreatorliteoffline.di.module.AppModule;
import com.valvinor.pdfcreatorliteoffline.di.module.AppModule_ApplicationFactory;
import com.valvinor.pdfcreatorliteoffline.di.module.AppModule_ProvideSharedPreferencesFactory;
import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view.PdfCreatorActivity;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.presenter.ImageSortingFragmentPresenterImpl;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragment;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragmentView;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.ImageSortingFragment_MembersInjector;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.presenter.PrimeFragmentPresenterImpl;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragment;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragmentView;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the instance given to Builder.application so it can be passed wherever a Provider is
   * expected.
   */
  private Provider<Application> applicationProvider;

  /**
   * Holds the Context that AppModule builds from the Application; DoubleCheck keeps the first
   * result, so both presenters and the SharedPreferences provider share one Context.
   */
  private Provider<Context> applicationProvider2;

  /**
   * Cached the same way, so provideSharedPreferences returns one instance per component.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Each of these three providers returns a new builder on every get, so every activity or
   * fragment injection starts from an unseeded builder.
   */
  private Provider<ActivityBuilder_BindPdfCreatorSortingActivity.PdfCreatorActivitySubcomponent.Builder> pdfCreatorActivitySubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindImageSortingFragment.ImageSortingFragmentSubcomponent.Builder> imageSortingFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindPrimeFragment.PrimeFragmentSubcomponent.Builder> primeFragmentSubcomponentBuilderProvider;

  /**
   * The constructor is private, so a component is created only through Builder.build, after the
   * Application has been checked.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private final class PdfCreatorActivitySubcomponentBuilder extends ActivityBuilder_BindPdfCreatorSortingActivity.PdfCreatorActivitySubcomponent.Builder {
    private PdfCreatorActivity seedInstance;

    @Override
    public ActivityBuilder_BindPdfCreatorSortingActivity.PdfCreatorActivitySubcomponent build() {
      // Throws if seedInstance was never called; the dispatching injector seeds the builder with
      // the activity being injected before building.
      Preconditions.checkBuilderRequirement(seedInstance, PdfCreatorActivity.class);
      return new PdfCreatorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PdfCreatorActivity instance) {
      // Null is rejected here, so the check in build fails only when seeding was skipped entirely.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ImageSortingFragmentSubcomponentBuilder extends FragmentBuilder_BindImageSortingFragment.ImageSortingFragmentSubcomponent.Builder {
    private ImageSortingFragment seedInstance;

    @Override
    public FragmentBuilder_BindImageSortingFragment.ImageSortingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ImageSortingFragment.class);
      return new ImageSortingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageSortingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PrimeFragmentSubcomponentBuilder extends FragmentBuilder_BindPrimeFragment.PrimeFragmentSubcomponent.Builder {
    private PrimeFragment seedInstance;

    @Override
    public FragmentBuilder_BindPrimeFragment.PrimeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PrimeFragment.class);
      return new PrimeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrimeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PdfCreatorActivitySubcomponentImpl implements ActivityBuilder_BindPdfCreatorSortingActivity.PdfCreatorActivitySubcomponent {
    private PdfCreatorActivitySubcomponentImpl(PdfCreatorActivitySubcomponentBuilder builder) {
    }

    /**
     * Builds an injector for framework fragments from the component's shared map; a new injector
     * object is made on each call.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(PdfCreatorActivity activity) {
      injectPdfCreatorActivity(activity);
    }

    private PdfCreatorActivity injectPdfCreatorActivity(PdfCreatorActivity instance) {
      // Activity injection sets only the fragment injector field through
      // BaseActivity_MembersInjector.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class ImageSortingFragmentSubcomponentImpl implements FragmentBuilder_BindImageSortingFragment.ImageSortingFragmentSubcomponent {
    private ImageSortingFragmentSubcomponentImpl(ImageSortingFragmentSubcomponentBuilder builder) {
    }

    private ImageSortingFragmentPresenterImpl<ImageSortingFragmentView> getImageSortingFragmentPresenterImplOfImageSortingFragmentView() {
      // Makes a new presenter on each injection and gives it the cached application Context, so
      // presenters are never shared between fragment instances.
      return new ImageSortingFragmentPresenterImpl<ImageSortingFragmentView>(DaggerAppComponent.this.applicationProvider2.get());
    }

    @Override
    public void inject(ImageSortingFragment fragment) {
      injectImageSortingFragment(fragment);
    }

    private ImageSortingFragment injectImageSortingFragment(ImageSortingFragment instance) {
      // Writes the presenter field; a fragment injected a second time gets a new presenter in
      // place of the first.
      ImageSortingFragment_MembersInjector.injectMImageSortingFragmentPresenter(instance, getImageSortingFragmentPresenterImplOfImageSortingFragmentView());
      return instance;
    }
  }

  private final class PrimeFragmentSubcomponentImpl implements FragmentBuilder_BindPrimeFragment.PrimeFragmentSubcomponent {
    private PrimeFragmentSubcomponentImpl(PrimeFragmentSubcomponentBuilder builder) {
    }

    private PrimeFragmentPresenterImpl<PrimeFragmentView> getPrimeFragmentPresenterImplOfPrimeFragmentView() {
      // Builds a fresh PrimeFragment presenter per injection, using the same cached Context as the
      // image-sorting presenter.
      return new PrimeFragmentPresenterImpl<PrimeFragmentView>(DaggerAppComponent.this.applicationProvider2.get());
    }

    @Override
    public void inject(PrimeFragment fragment) {
      injectPrimeFragment(fragment);
    }

    private PrimeFragment injectPrimeFragment(PrimeFragment instance) {
      PrimeFragment_MembersInjector.injectMPrimeFragmentPresenter(instance, getPrimeFragmentPresenterImplOfPrimeFragmentView());
      return instance;
    }
  }

  /**
   * Collects the build inputs; appModule has no setter here, so build supplies a default
   * AppModule.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // AppModule takes no arguments, so a default one is created when none is present.
      if (appModule == null) {
        appModule = new AppModule();
      }
      // Throws IllegalStateException if application was never called, so the providers set up in
      // initialize never wrap a null Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null at once with a NullPointerException, before build is reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Sized for three entries, each mapping an injectable class to a provider of new subcomponent
   * builders. The raw Provider casts widen the Builder providers to the generic factory type the
   * map expects. A class absent from this map cannot be injected by any dispatcher built here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(PdfCreatorActivity.class, (Provider) pdfCreatorActivitySubcomponentBuilderProvider).put(ImageSortingFragment.class, (Provider) imageSortingFragmentSubcomponentBuilderProvider).put(PrimeFragment.class, (Provider) primeFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * The activity and support-fragment dispatchers read the same map and look up the exact runtime
   * class; for example, a PrimeFragment resolves to primeFragmentSubcomponentBuilderProvider.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The last three assignments must stay in this order. applicationProvider has to exist before
   * the Context provider that wraps it, and that provider before the SharedPreferences provider
   * that reads it. The builder providers depend on nothing, so they can come first.
   */
  private void initialize(final Builder builder) {
    this.pdfCreatorActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindPdfCreatorSortingActivity.PdfCreatorActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindPdfCreatorSortingActivity.PdfCreatorActivitySubcomponent.Builder get() {
        return new PdfCreatorActivitySubcomponentBuilder();
      }
    };
    this.imageSortingFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindImageSortingFragment.ImageSortingFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindImageSortingFragment.ImageSortingFragmentSubcomponent.Builder get() {
        return new ImageSortingFragmentSubcomponentBuilder();
      }
    };
    this.primeFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindPrimeFragment.PrimeFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindPrimeFragment.PrimeFragmentSubcomponent.Builder get() {
        return new PrimeFragmentSubcomponentBuilder();
      }
    };
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck wraps the factory, so the first get computes the Context and later calls return
    // that same object.
    this.applicationProvider2 = DoubleCheck.provider(AppModule_ApplicationFactory.create(builder.appModule, applicationProvider));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, applicationProvider2));
  }

  @Override
  public void inject(PdfCreatorApplication application) {
    injectPdfCreatorApplication(application);
  }

  @Override
  public SharedPreferences provideSharedPreferences() {
    // The first call creates the preferences from the cached Context; later calls return the same
    // instance.
    return provideSharedPreferencesProvider.get();
  }

  private PdfCreatorApplication injectPdfCreatorApplication(PdfCreatorApplication instance) {
    // Both injectors are built fresh on each inject call and stored on the application, which uses
    // them for its activity and fragment lookups.
    PdfCreatorApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    PdfCreatorApplication_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }
}
