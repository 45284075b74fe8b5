/*
 * Process-wide cache of user preferences held in the default SharedPreferences.
 * getPreferenceConfiguration builds one instance on the first call and returns that same instance
 * afterwards. The constructor and refreshValues both run init, which loads every cached field. The
 * write methods store a key with apply(); onUserPurchased, mShownRatingToUser and
 * increaseNoTimesCreatedAds also update the matching field, so their getters change at once.
 * onIntroScreenShown and the two spotlight methods write only to storage, so their getters keep
 * the old value until refreshValues runs.
 */
package com.valvinor.pdfcreatorliteoffline.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.valvinor.pdfcreatorliteoffline.R;

/**
 * This class is used to get all the preferences set by the user
 */

public final class PreferenceConfiguration {
    /**
     * Cached copies of stored preferences. They change only through init or the setters below that
     * also update the field.
     */
    String mTheme;
    String mPdfPageSize;
    String mRemoveWaterMarks;
    String mPdfScaleType;
    Boolean showIntroScreen=true;
    Boolean needToshowSpotLightLongPress=true;
    Boolean needToshowSpotLightEdit=true;
    Boolean needAds=true;
    Boolean mShownRatingToUser=false;

    int mPdfColorInt;
    int noTimesCreatedPDF=0;
    /**
     * Context from the first caller; every read and write goes through its default
     * SharedPreferences.
     */
    Context mContext;

    private PreferenceConfiguration(Context context) {

        mContext = context;
        init();
    }



    /**
     * Re-reads every field from storage, which picks up writes that did not touch the cache.
     */
    public void refreshValues() {
        init();
    }

    private void init() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Each read falls back when its key is missing: the default theme mode, page size A4, the
        // string true for watermarks, aspect-ratio scaling and the white page colour.
        mTheme = sharedPref.getString(mContext.getString(R.string.themePref), ThemeHelper.DEFAULT_MODE);
        mPdfPageSize = sharedPref.getString(mContext.getString(R.string.pageSizePref), "A4");
        mRemoveWaterMarks = sharedPref.getString(mContext.getString(R.string.removeWaterMarks), "true");
        mPdfScaleType = sharedPref.getString(mContext.getString(R.string.pageScaleType), Constants.IMAGE_SCALE_TYPE_ASPECT_RATIO);
        mPdfColorInt = sharedPref.getInt(mContext.getString(R.string.colorType), Constants.DEFAULT_PAGE_COLOR);
        showIntroScreen=sharedPref.getBoolean(Constants.intro_screen_key,true);
        mShownRatingToUser=sharedPref.getBoolean(Constants.mShownRatingToUser,false);
        needToshowSpotLightLongPress=sharedPref.getBoolean(Constants.needToshowSpotLightLongPress,true);
        needToshowSpotLightEdit=sharedPref.getBoolean(Constants.needToshowSpotLightEdit,true);
        noTimesCreatedPDF=sharedPref.getInt(Constants.noTimesCreatedPDF,0);
        // A missing key, or any string other than PAID_SUCCESS_VALUE, leaves needAds true; only an
        // exact match turns ads off.
        String paidValue=sharedPref.getString(Constants.needPremium,"");
        if (paidValue.equals(Constants.PAID_SUCCESS_VALUE)) {
            needAds=false;
        }else{
            needAds=true;
        }
    }


    public void onUserPurchased()
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        // apply() writes in the background, so the cached flag is set directly instead of being
        // read back.
        editor.putString(Constants.needPremium, Constants.PAID_SUCCESS_VALUE).apply();
        needAds=false;
    }
    public void onIntroScreenShown()
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constants.intro_screen_key, false).apply();

    }



    public void mShownRatingToUser()
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constants.mShownRatingToUser, true).apply();
        mShownRatingToUser=true;

    }

    public void onshowSpotLightLongPressDone()
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constants.needToshowSpotLightLongPress, false).apply();

    }
    public void onshowSpotLightEditDone()
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constants.needToshowSpotLightEdit, false).apply();

    }

    /**
     * Stores the cached count plus one, then increments the cache, so 2 becomes 3 in both places;
     * this keeps the two in step only while the cache matches storage.
     */
    public void increaseNoTimesCreatedAds()
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Constants.noTimesCreatedPDF, noTimesCreatedPDF+1).apply();
        noTimesCreatedPDF++;
    }

    public int getNoTimesCreatedPDF()
    {
        return noTimesCreatedPDF;
    }

    private static PreferenceConfiguration mPreferenceConfiguration = null;

    /**
     * The instance is created on the first call, and later calls ignore their context and return
     * it.
     */
    public static PreferenceConfiguration getPreferenceConfiguration(Context context) {
        if (mPreferenceConfiguration==null) {
            mPreferenceConfiguration = new PreferenceConfiguration(context);
        }
        return mPreferenceConfiguration;
    }

    /**
     * These getters return the cached fields without reading storage.
     */
    public Boolean getmShownRatingToUser() {
        return mShownRatingToUser;
    }

    public Boolean getNeedAds() {
        return needAds;
    }

    public Boolean getNeedToshowSpotLightLongPress() {
        return needToshowSpotLightLongPress;
    }

    public Boolean getNeedToshowSpotLightEdit() {
        return needToshowSpotLightEdit;
    }

    public Boolean getShowIntroScreen() {
        return showIntroScreen;
    }

    public String getmTheme() {
        return mTheme;
    }

    public String getmPdfPageSize() {
        return mPdfPageSize;
    }

    public String getmRemoveWaterMarks() {
        return mRemoveWaterMarks;
    }

    public String getmPdfScaleType() {
        return mPdfScaleType;
    }

    public int getmPdfColorInt() {
        return mPdfColorInt;
    }
}
