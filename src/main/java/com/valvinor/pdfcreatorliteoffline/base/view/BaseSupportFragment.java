package com.valvinor.pdfcreatorliteoffline.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 *
 * BaseSupportFragment keeps the state saved in onStop and
 * hands it to onCreateViewSafe when no saved state is given
 */

public abstract class BaseSupportFragment extends Fragment
{

    private boolean mInstanceAlreadySaved;
    private Bundle mSavedOutState;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        /**
         * fall back on the state saved in onStop
         * when no saved state is given
         */

        if (savedInstanceState == null && mSavedOutState != null) {
            // The fallback bundle is never cleared, so later view recreations that get no state
            // reuse the last saved bundle.
            savedInstanceState = mSavedOutState;
        }

        // Reset so that the next onStop saves again unless the system saves first.
        mInstanceAlreadySaved = false; // mark instance not saved
        return onCreateViewSafe(inflater, container, savedInstanceState);
    }

    public abstract View onCreateViewSafe( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState);

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        mInstanceAlreadySaved = true; // mark instance saved
    }

    @Override
    public void onStop() {
        // Saves only if the system has not saved since the view was created. Calling
        // onSaveInstanceState here also sets the flag.
        if (!mInstanceAlreadySaved) {
            mSavedOutState = new Bundle();
            onSaveInstanceState(mSavedOutState);
        }
        super.onStop();
    }

}
