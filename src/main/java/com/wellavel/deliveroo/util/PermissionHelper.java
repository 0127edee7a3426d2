/*
 * Checks and explains the runtime permissions used for reaching photos. getRequiredPermissions
 * returns a new array with storage read and camera, hasPermissions reports whether every given
 * permission is granted, and showPermissionsDialog builds an English message naming the missing
 * ones and passes it to DialogHelper.
 */
package com.wellavel.deliveroo.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.deliveroo.sourcedapp.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    public static boolean hasPermissions(Context context, String[] permissions) {

        if (context == null) {
            return false;
        }

        List<String> permissionList =  new ArrayList<>();

        for (String p : permissions){
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_DENIED){
                permissionList.add(p);
            }
        }

        // Denied permissions are collected and true is returned only when none were, so an empty
        // array gives true; a null context gives false before any check.
        return permissionList.size() == 0;
    }

    public static String[] getRequiredPermissions() {

        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        return permissions;
    }

    public static void showPermissionsDialog(Context context, List<String> permissionsNeeded){

        if (context == null) {
            return;
        }

        StringBuilder message = new StringBuilder();

        message.append("We need the following permissions to access photos from your phone:");
        message.append("\n");
        message.append("\n");

        // An empty list leaves only the header line and the settings instructions in the message.
        if (permissionsNeeded.size() > 0) {

            for (int i = 0; i < permissionsNeeded.size(); i++) {

                String permissionText;
                switch (permissionsNeeded.get(i).toString()) {
                    case Manifest.permission.CAMERA:
                        permissionText = "Camera";
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        permissionText = "Storage";
                        break;
                    default:
                        permissionText = "";
                }

                // Labels are joined with " and " from the second entry on, so [CAMERA,
                // READ_EXTERNAL_STORAGE] reads "Camera and Storage"; any other permission maps to
                // an empty label and adds no separator.
                if (i > 0 && permissionText.length() > 0) {
                    message.append(" and ");
                }

                message.append(permissionText);
            }
        }

        message.append("\n");
        message.append("\n");
        message.append("You need to go your phones settings -> Apps -> Sourced -> Permissions and grant the permission manually");

        // The dialog gets status 0 and the generic error title; the built text carries the
        // details.
        DialogHelper.showErrorForStatus(context, 0, R.string.dialog_title_error, message.toString());
    }
}
