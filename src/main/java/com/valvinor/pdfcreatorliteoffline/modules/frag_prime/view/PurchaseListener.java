/*
 * Outcome callbacks for a purchase: success, cancellation, already bought, or failure.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view;

public interface PurchaseListener {
    void onPurchaseSuccess ();
    void userCancelledPurchase();
    void onUserAlreadyPurchased();
    void somethingWentWrong();

}
