/*
 * Runs the purchase screen from the remove-ads menu item through PrimeFragment's button.
 * InAppBillingStandIn is set before launch to decide billing availability and ownership. Each test
 * then reads the outcome from the shown text, the ads flag in PreferenceConfiguration, whether
 * PrimeFragment is still attached and whether the menu item remains.
 */
package com.valvinor.pdfcreatorliteoffline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.vending.billing.InAppBillingStandIn;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragment;
import com.valvinor.pdfcreatorliteoffline.util.PreferenceConfiguration;
import com.valvinor.pdfcreatorliteoffline.util.in_app.HandlePayment;

import org.junit.Test;

/** Job 7: the purchase screen against the billing stand-in. */
public class PurchaseTest extends AppTestCase {

    private void openPurchaseScreenAndBuy() {
        launch();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_remove_ads));
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PrimeFragment.TAG));
        activity.findViewById(R.id.purchase_btn).performClick();
        idle();
    }

    private boolean adsOn() {
        return PreferenceConfiguration.getPreferenceConfiguration(activity).getNeedAds();
    }

    @Test
    public void unpaidThePurchaseIsCancelledAndAdsStayOn() {
        // With billing available and the item unowned, the purchase ends as a cancellation, so
        // nothing changes except the shown message.
        openPurchaseScreenAndBuy();
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.in_app_setup_user_cancelled)));
        assertTrue(adsOn());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PrimeFragment.TAG));
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_remove_ads));
    }

    @Test
    public void ownedItReportsAlreadyPurchasedAndAdsGo() {
        // An owned item reaches the already-purchased path, which turns ads off and removes both
        // the screen and the menu item.
        InAppBillingStandIn.setOwnedForTest(HandlePayment.SKU_AD_FREE, true);
        openPurchaseScreenAndBuy();
        assertFalse(adsOn());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PrimeFragment.TAG));
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_remove_ads));
    }

    @Test
    public void aSetupFailureDisablesTheButton() {
        // Setup fails before launch, so the button is disabled instead of starting a purchase.
        InAppBillingStandIn.setBillingAvailableForTest(false);
        launch();
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        idle();
        assertFalse(activity.findViewById(R.id.purchase_btn).isEnabled());
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.in_app_setup_failed)));
    }
}
