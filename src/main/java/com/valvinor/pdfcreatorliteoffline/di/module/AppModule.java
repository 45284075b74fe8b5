package com.valvinor.pdfcreatorliteoffline.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the application as the Context, and the default SharedPreferences.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    Context application(Application application) {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
