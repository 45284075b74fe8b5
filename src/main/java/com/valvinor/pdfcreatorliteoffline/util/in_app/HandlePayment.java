/*
 * Starts the ad-free purchase through IabHelper and turns its single result into exactly one
 * PurchaseListener call, chosen by the result's response code.
 */
package com.valvinor.pdfcreatorliteoffline.util.in_app;

import android.app.Activity;

import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PurchaseListener;

/**
 * Buys the ad-free item and tells the listener the outcome through exactly one of its methods.
 */
public class HandlePayment {

    public static final String SKU_AD_FREE = "ad_free";
    /**
     * Request code handed to IabHelper; handleActivityResult only accepts a result carrying the
     * code that the pending purchase stored.
     */
    static final int RC_REQUEST = 10001;

    public void perfromAdfreePayMent(Activity activity, IabHelper helper, PurchaseListener listener) {
        helper.launchPurchaseFlow(activity, SKU_AD_FREE, RC_REQUEST, (result, sku) -> {
            if (result.isSuccess()) {
                listener.onPurchaseSuccess();
            } else if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
                listener.onUserAlreadyPurchased();
            } else if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED) {
                listener.userCancelledPurchase();
            } else {
                listener.somethingWentWrong();
            }
        });
    }
}
