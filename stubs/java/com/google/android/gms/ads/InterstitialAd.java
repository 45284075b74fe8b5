package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain stand-in for a full-screen interstitial ad (an ad service, not rebuilt here): shows a
 * placeholder dialog that the user closes. Nothing is loaded from the network.
 */
public class InterstitialAd {

    private final Context mContext;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void show() {
        new AlertDialog.Builder(mContext)
                .setTitle("Advertisement")
                .setMessage("Ad placeholder")
                .setPositiveButton("Close", null)
                .show();
    }
}
