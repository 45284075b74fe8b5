package com.valvinor.pdfcreatorliteoffline;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.valvinor.pdfcreatorliteoffline.di.component.DaggerAppComponent;
import com.valvinor.pdfcreatorliteoffline.util.PreferenceConfiguration;
import com.valvinor.pdfcreatorliteoffline.util.ThemeHelper;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Builds the Dagger graph, keeps its injectors and hands them to dagger-android, and applies the
 * stored theme.
 */
public class PdfCreatorApplication extends Application implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.builder().application(this).build().inject(this);
        ThemeHelper.applyTheme(PreferenceConfiguration.getPreferenceConfiguration(this).getmTheme());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return instance -> {
            if (instance instanceof Activity) {
                dispatchingAndroidInjector.inject((Activity) instance);
            } else {
                mFragmentInjector.inject((Fragment) instance);
            }
        };
    }
}
