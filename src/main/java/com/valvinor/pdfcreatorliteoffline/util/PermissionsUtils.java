package com.valvinor.pdfcreatorliteoffline.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Use this class as a Singleton {getInstance()} to check or request runtime permissions easily
 */
public class PermissionsUtils {


    // Singleton
    public static PermissionsUtils getInstance() {
        // Class initialization creates INSTANCE on the first call, and the JVM guarantees only one
        // is created even across threads.
        return PermissionsUtils.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static final PermissionsUtils INSTANCE = new PermissionsUtils();
    }

    /**
     * verify if specific permissions are already granted
     *
     * @param clientObjectRequesting the calling class Activity or Fragment
     * @param permissions            the list of permissions
     * @return true if all the permissions are granted
     */
    public boolean checkRuntimePermissions(@NonNull Object clientObjectRequesting,
                                           @NonNull String[] permissions) {
        // Starts true, so an empty permissions array, or any SDK below M, reports everything as
        // granted.
        boolean permissionCheck = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Once one permission is denied, the && short-circuits and no further permissions are
            // checked.
            for (final String permission : permissions)
                permissionCheck = permissionCheck && (ContextCompat.checkSelfPermission(retrieveContext(clientObjectRequesting),
                        permission) == PackageManager.PERMISSION_GRANTED);
        }
        return permissionCheck;
    }

    /**
     * Request runtime permissions from context
     *
     * @param clientObjectRequesting the calling class Activity or Fragment
     * @param permissions            the list of permissions
     * @param tag                    the request code
     */
    public void requestRuntimePermissions(@NonNull Object clientObjectRequesting,
                                          @NonNull String[] permissions, int tag) {
        // Any object that is neither an Activity nor a Fragment is ignored without a request or an
        // error.
        if (clientObjectRequesting instanceof Activity)
            ActivityCompat.requestPermissions((AppCompatActivity) clientObjectRequesting, permissions, tag);
        else if (clientObjectRequesting instanceof Fragment)
            ((Fragment) clientObjectRequesting).requestPermissions(permissions, tag);
    }



    private Context retrieveContext(Object clientObjectRequesting) {
        // Every object that is not an AppCompatActivity is treated as a Fragment. A Fragment must
        // be attached for requireActivity to succeed.
        return clientObjectRequesting instanceof AppCompatActivity ?
                ((AppCompatActivity) clientObjectRequesting).getApplicationContext() :
                ((Fragment) clientObjectRequesting).requireActivity();
    }
}
