/*
 * Screen that lets the user buy the ad-free upgrade through in-app billing. Once the activity
 * exists, it finds the purchase button and gets the shared PreferenceConfiguration. It then starts
 * billing setup and wires the button, so a click passes the activity, the helper and this fragment
 * to HandlePayment. HandlePayment reports back through the PurchaseListener callbacks: success or
 * an earlier purchase stores the paid flag and tells the hosting PdfCreatorActivity, while cancel
 * and error only show a Snackbar. Results that arrive in onActivityResult go to the billing helper
 * first.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.valvinor.pdfcreatorliteoffline.R;
import com.valvinor.pdfcreatorliteoffline.base.view.BaseFragment;
import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view.PdfCreatorActivity;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.presenter.PrimeFragmentPresenter;
import com.valvinor.pdfcreatorliteoffline.util.PreferenceConfiguration;
import com.valvinor.pdfcreatorliteoffline.util.in_app.HandlePayment;
import com.valvinor.pdfcreatorliteoffline.util.in_app.IabHelper;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

public class PrimeFragment extends BaseFragment implements PrimeFragmentView, PurchaseListener {

    public static final String TAG = "PrimeFragment";
    /**
     * Created in setUpPaymentInitialization; it must exist before onActivityResult runs, because
     * that method calls it directly.
     */
    IabHelper mHelper;
    CircularProgressButton mCircularProgressButton;
    PreferenceConfiguration preferenceConfiguration;

    @Inject
    PrimeFragmentPresenter<PrimeFragmentView> mPrimeFragmentPresenter;

    /**
     * Built with the fragment; startPurchase gives it the billing helper and this fragment as the
     * listener for the outcome.
     */
    HandlePayment handlePayment=new HandlePayment();

    public PrimeFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getContentView() {
       return R.layout.fragment_prime;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The button must be found before setup starts, because the setup callback may disable it,
        // and before registerListeners attaches the click handler.
        mCircularProgressButton=getView().findViewById(R.id.purchase_btn);
        preferenceConfiguration= PreferenceConfiguration.getPreferenceConfiguration(getActivity());
        // Setup starts before the click listener is attached; if setup fails, its callback
        // disables the button.
        setUpPaymentInitialization();
        registerListeners();
    }

    private void registerListeners()
    {
        mCircularProgressButton.setOnClickListener(view -> startPurchase());
    }

    private void startPurchase()
    {
         handlePayment.perfromAdfreePayMent(getActivity(), mHelper, this);
    }

    public void setUpPaymentInitialization()
    {
        // The billing key comes from a string resource and goes straight to the IabHelper
        // constructor.
        String base64EncodedPublicKey = getString(R.string.IN_APP_ID);
        mHelper = new IabHelper(getActivity(), base64EncodedPublicKey);
        mHelper.startSetup(result -> {
            // On failure, the error is logged, a Snackbar is shown and the purchase button is
            // disabled so no purchase can start on a helper whose setup failed; on success,
            // nothing else changes.
            if (!result.isSuccess()) {
                // Oh noes, there was a problem.
                Log.e(TAG, "In-app Billing setup failed: " +
                        result);
                Snackbar.make(getView(), R.string.in_app_setup_failed, Snackbar.LENGTH_LONG).show();
                mCircularProgressButton.setEnabled(false);
            } else {
                Log.e(TAG, "In-app Billing is set up OK");

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // The helper returns true when it consumed the result; only results it did not handle
        // reach the superclass.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }


    private void disableAdsANdSaveData()
    {
        // The paid flag is stored before the cast below, so it persists even if the host is not a
        // PdfCreatorActivity; that failure is only logged.
        preferenceConfiguration.onUserPurchased();
        try {
            ((PdfCreatorActivity)getActivity()).onUserPurchased();
        }catch (Exception e)
        {
            Log.d(TAG,"disableAdsANdSaveData"+e.toString());
        }
    }

    /**
     * BaseView callbacks that this screen leaves empty.
     */
    @Override
    public void showAlert(String message) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onPurchaseSuccess() {
        // Both success paths show their message and then store the purchase and notify the host
        // through disableAdsANdSaveData.
        Snackbar.make(getView(), R.string.in_app_setup_success, Snackbar.LENGTH_LONG).show();
        disableAdsANdSaveData();
    }

    @Override
    public void onUserAlreadyPurchased() {
        Snackbar.make(getView(), R.string.in_app_setup_success_already_purchases, Snackbar.LENGTH_LONG).show();
        disableAdsANdSaveData();
    }

    @Override
    public void userCancelledPurchase() {
        // Cancellation and errors only show a message; the stored paid state stays as it was.
        Snackbar.make(getView(), R.string.in_app_setup_user_cancelled, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void somethingWentWrong() {
        Snackbar.make(getView(), R.string.in_app_setup_user_something_went_wrong, Snackbar.LENGTH_LONG).show();
    }
}
