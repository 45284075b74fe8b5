/*
 * Runs setup, a single pending purchase and signature checking against InAppBillingStandIn.
 * startSetup must succeed before launchPurchaseFlow; otherwise launchPurchaseFlow reports an error
 * at once. A launched purchase stores its request code, sku and listener, then feeds the store's
 * answer straight into handleActivityResult. That method matches the request code, consumes the
 * stored listener and maps the result and response codes to an IabResult. For a paid purchase it
 * first checks the signature with verifyPurchase and then reports.
 */
package com.valvinor.pdfcreatorliteoffline.util.in_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.InAppBillingStandIn;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Talks to the store's in-app billing: sets it up, runs a purchase and checks the purchase's
 * signature against the app's public key.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = InAppBillingStandIn.RESULT_OK;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = InAppBillingStandIn.RESULT_USER_CANCELED;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = InAppBillingStandIn.RESULT_ITEM_ALREADY_OWNED;
    public static final int IABHELPER_ERROR = -1000;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, String sku);
    }

    private final Context mContext;
    private final String mSignatureBase64;
    private boolean mSetupDone;
    private int mRequestCode;
    private String mPurchasingSku;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        // Keeps the application context so the helper holds no reference to the activity.
        mContext = context.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        int response = InAppBillingStandIn.isBillingSupported(mContext.getPackageName());
        // Only an OK answer marks setup done. Every other code leaves launchPurchaseFlow refusing
        // purchases.
        mSetupDone = response == BILLING_RESPONSE_RESULT_OK;
        listener.onIabSetupFinished(new IabResult(response,
                mSetupDone ? "Setup successful." : "Billing is not available."));
    }

    /**
     * Buys sku. The outcome reaches listener once, through handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        // Nothing is stored on this path, so a later handleActivityResult ignores any result.
        if (!mSetupDone) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_ERROR, "Billing is not set up."), sku);
            return;
        }
        mRequestCode = requestCode;
        mPurchasingSku = sku;
        mPurchaseListener = listener;
        InAppBillingStandIn.Answer answer = InAppBillingStandIn.purchase(activity.getPackageName(), sku);
        // The answer is handled synchronously, so the listener has already run by the time this
        // method returns.
        handleActivityResult(requestCode, answer.resultCode, answer.data);
    }

    /**
     * @return true only for the result of the purchase this helper started
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPurchaseListener == null || requestCode != mRequestCode) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before the callback. A repeated result then returns false, and a purchase
        // started from inside the listener keeps its own listener.
        mPurchaseListener = null;
        // A missing response extra counts as OK. A missing Intent becomes IABHELPER_ERROR, which
        // lands in the last branch, so data is only read when it is non-null.
        int response = data == null ? IABHELPER_ERROR
                : data.getIntExtra(InAppBillingStandIn.RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        IabResult result;
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            result = verifyPurchase(data.getStringExtra(InAppBillingStandIn.INAPP_PURCHASE_DATA),
                    data.getStringExtra(InAppBillingStandIn.INAPP_DATA_SIGNATURE))
                    ? new IabResult(response, "Purchase successful.")
                    : new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
        } else if (response == BILLING_RESPONSE_RESULT_OK) {
            result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase cancelled.");
        } else {
            result = new IabResult(response, "Purchase not completed.");
        }
        listener.onIabPurchaseFinished(result, mPurchasingSku);
        return true;
    }

    private boolean verifyPurchase(String purchaseData, String signature) {
        if (TextUtils.isEmpty(mSignatureBase64) || purchaseData == null || signature == null) {
            return false;
        }
        // Any decoding, key or signature exception counts as unverified, which the caller reports
        // as IABHELPER_VERIFICATION_FAILED.
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(purchaseData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
