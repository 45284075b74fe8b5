/*
 * Maps a stored theme name to AppCompat's default night mode: dark forces night, light forces day,
 * and any other string, including DEFAULT_MODE, uses the battery-saver based automatic mode.
 */
package com.valvinor.pdfcreatorliteoffline.util;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeHelper {
    public static final String LIGHT_MODE = "light";
    public static final String DARK_MODE = "dark";
    public static final String DEFAULT_MODE = "default";

    public static void applyTheme(String theme) {
        // A null theme throws NullPointerException from the string switch.
        switch (theme) {
            case DARK_MODE:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case LIGHT_MODE:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                break;
        }
    }
}
