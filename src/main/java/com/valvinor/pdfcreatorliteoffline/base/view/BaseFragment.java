package com.valvinor.pdfcreatorliteoffline.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * BaseFragment for attaching dagger injector  android and
 * also contain abstract method for inflation
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Layout resource id that onCreateView inflates.
     */
    protected abstract int getContentView();

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onAttach( Activity activity) {
        // Only call AndroidSupportInjection.inject(this) if the device API level is < 23
        // Otherwise, onAttach(Context) will already call AndroidSupportInjection.inject(this)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        onFragmentAttach(activity);
        super.onAttach(activity);
    }

    @Override
    public void onAttach( Context context) {
        // Call AndroidSupportInjection.inject(this) if the device API level is >= 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Injection happens before super.onAttach so injected fields are set before later
            // lifecycle code reads them.
            AndroidSupportInjection.inject(this);
        }
        onFragmentAttach(context);
        super.onAttach(context);
    }

    /**
     * On API 23 and up, super.onAttach(Context) also calls onAttach(Activity) when an activity
     * hosts the fragment, so this hook can run twice. Overrides should tolerate that.
     */
    protected void onFragmentAttach( Context context){

    }
}
