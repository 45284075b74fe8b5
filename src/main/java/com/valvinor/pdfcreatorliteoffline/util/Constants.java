/*
 * Shared request codes, permission arrays, file path pieces, preference keys and fixed option
 * values used across the app. PreferenceConfiguration reads several of these keys; needPremium,
 * for example, is the key whose stored string is compared with PAID_SUCCESS_VALUE to decide
 * whether ads are shown.
 */
package com.valvinor.pdfcreatorliteoffline.util;

import android.Manifest;
import android.graphics.Color;

public class Constants {


    // Photo editor request code
    public static final int PHOTO_EDITOR_REQUEST_CODE = 231;

    // App intents codes
    public static final int INTENT_REQUEST_GET_IMAGES = 13;

    // Permissions constants
    public static final int REQUEST_PERMISSIONS_CODE = 124;
    /**
     * The two storage permissions grouped for one request; the camera array below holds the same
     * two plus CAMERA.
     */
    public static final String[] READ_WRITE_PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] READ_WRITE_CAMERA_PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public static final int SWIPE_REACTION_DEF_LIST = 524416;
    public static final int VIEW_TYPE_DEF_LIST = 0;

    /**
     * PreferenceConfiguration falls back to this colour when no page colour preference is stored.
     */
    public static final int DEFAULT_PAGE_COLOR = Color.WHITE;

    // PDF config constants
    public static final String pdfDirectory = "/PDFCreator/";
    /**
     * Like pdfDirectory, this begins and ends with a slash.
     */
    public static final String tempDirectory = "/temp/";
    public static final String pdfExtension = ".pdf";
    public static final String AUTHORITY_APP = "com.valvinor.pdfcreatorliteoffline";

    // shared preference key constants

    public static final String SHOW_ADS_FREQUENCY_LEVEL = "show_ads_frequency_level";
    public static final String SHOW_INTERSTITIAL_ADS = "show_interstitial_ads";
    public static final String intro_screen_key = "intro_screen";
    /**
     * Unlike the keys above, these keys and limits are not final.
     */
    public static String needToshowSpotLightLongPress = "needToshowSpotLightLongPress";
    public static String needToshowSpotLightEdit = "needToshowSpotLightEdit";
    public static String needPremium="poqdwkjkaspkos2";
    public static String PAID_SUCCESS_VALUE="j21j3ondq3412io3jmdaqeadasqweqwsa324kasdff0asdwqeqwdasd";
    public static String noTimesCreatedPDF="noTimesCreatedPDF";
    public static int IMAGE_PICKER_ADD_SHOW_LIMIT =3;
    public static int CREATE_BUTTON_ADD_SHOW_LIMIT =1;

    public static String mShownRatingToUser="mShownRatingToUser";

    // Sharedpreferences values
    public static final String PG_NUM_STYLE_X = "pg_num_style_x";
    public static final String PG_NUM_STYLE_X_OF_N = "pg_num_style_x_of_n";
    public static final String PG_NUM_STYLE_PAGE_X_OF_N = "pg_num_style_page_x_of_n";

    /**
     * The aspect-ratio value is the default PreferenceConfiguration uses when no scale type is
     * stored.
     */
    public static final String IMAGE_SCALE_TYPE_STRETCH = "stretch_image";
    public static final String IMAGE_SCALE_TYPE_ASPECT_RATIO = "maintain_aspect_ratio";

}
