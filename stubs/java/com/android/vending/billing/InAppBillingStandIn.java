package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain stand-in for the store's in-app billing service (a billing service, not rebuilt here).
 * It answers unpaid: billing is available, nothing is owned, and a purchase ends as not bought.
 * Only a test's own call makes an item owned or billing unavailable.
 */
public final class InAppBillingStandIn {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;

    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

    private static boolean sBillingAvailable = true;
    private static final Set<String> sOwnedItems = new HashSet<>();

    private InAppBillingStandIn() {
    }

    /**
     * What the store's purchase screen hands back: a result code and its data.
     */
    public static final class Answer {
        public final int resultCode;
        public final Intent data;

        Answer(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public static int isBillingSupported(String packageName) {
        return sBillingAvailable ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    public static Answer purchase(String packageName, String sku) {
        int response = sOwnedItems.contains(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_USER_CANCELED;
        return new Answer(Activity.RESULT_CANCELED, new Intent().putExtra(RESPONSE_CODE, response));
    }

    /** For tests only. */
    public static void setBillingAvailableForTest(boolean available) {
        sBillingAvailable = available;
    }

    /** For tests only. */
    public static void setOwnedForTest(String sku, boolean owned) {
        if (owned) {
            sOwnedItems.add(sku);
        } else {
            sOwnedItems.remove(sku);
        }
    }
}
