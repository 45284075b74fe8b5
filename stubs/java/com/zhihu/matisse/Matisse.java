package com.zhihu.matisse;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Matisse image picker, which no registry here serves: starts
 * {@link MatisseActivity}, which lets the system pick images, and reads the file paths it returns.
 */
public final class Matisse {

    private final Fragment mFragment;

    private Matisse(Fragment fragment) {
        mFragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    /**
     * The picked images reach the fragment's onActivityResult with this request code.
     */
    public void forResult(int requestCode) {
        mFragment.startActivityForResult(new Intent(mFragment.requireContext(), MatisseActivity.class), requestCode);
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        return paths != null ? paths : new ArrayList<>();
    }
}
