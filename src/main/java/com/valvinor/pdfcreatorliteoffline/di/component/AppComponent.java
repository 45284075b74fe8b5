/*
 * Root Dagger graph in singleton scope, combining the activity and fragment injector
 * registrations, the Android injection maps and AppModule. The Builder must receive the
 * Application before build. inject then fills the application's dispatching injectors, and
 * provideSharedPreferences exposes the one preferences instance kept for the component's lifetime.
 */
package com.valvinor.pdfcreatorliteoffline.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.valvinor.pdfcreatorliteoffline.PdfCreatorApplication;
import com.valvinor.pdfcreatorliteoffline.di.builder.ActivityBuilder;
import com.valvinor.pdfcreatorliteoffline.di.builder.FragmentBuilder;
import com.valvinor.pdfcreatorliteoffline.di.module.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ActivityBuilder.class,
        FragmentBuilder.class,
        AndroidInjectionModule.class,
        AppModule.class
})

public interface AppComponent {

    void inject(PdfCreatorApplication app);


    SharedPreferences provideSharedPreferences();

    @Component.Builder
    interface Builder {

        /**
         * BindsInstance makes the passed Application available to AppModule's providers; build
         * fails if it was never set.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
