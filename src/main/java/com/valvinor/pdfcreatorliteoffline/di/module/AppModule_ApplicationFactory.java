package com.valvinor.pdfcreatorliteoffline.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ApplicationFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ApplicationFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyApplication(module, applicationProvider.get());
  }

  public static AppModule_ApplicationFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ApplicationFactory(module, applicationProvider);
  }

  public static Context proxyApplication(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.application(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
