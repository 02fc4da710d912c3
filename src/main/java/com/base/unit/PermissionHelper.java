/*
 * Checks which of the given permissions this activity still lacks, then either asks the system for
 * them or, when the only one missing is WRITE_SETTINGS, shows a dialog that leads to the system
 * screen for that setting. WRITE_SETTINGS is handled apart because it is tested with
 * Settings.System.canWrite instead of checkSelfPermission. Answers come back later to the
 * activity, through its permission callback with the caller's request code or through
 * onActivityResult with 200001. Below API 23 nothing is checked or requested.
 */
package com.base.unit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private AlertDialog rationaleDialog = null;
    private AlertDialog permissionDialog = null;
    /**
     * Used for the permission checks and as the owner of any dialog or request started here.
     */
    private Activity activity;

    public PermissionHelper(Activity context) {
        activity = context;
    }

    /**
     * Because the dialog cannot be cancelled, the user has to pick a button: the positive one
     * opens the system write-settings screen for this package, and the negative one finishes the
     * activity.
     */
    public static void showWriteSettingsDialog(final Activity activity) {
        final String pkname = activity.getPackageName();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("【" + MyActivity.getAppLabel(activity, pkname) + "】需要\"修改系统设置\"的权限,请给与授权！");
        builder.setPositiveButton("手动授权", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent localIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                localIntent.setData(Uri.parse("package:" + pkname));
                // canWrite is not checked again here, so the activity has to do that itself when
                // the result for 200001 arrives.
                activity.startActivityForResult(localIntent, 200001);
            }
        });

        builder.setCancelable(false);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                activity.finish();
            }
        });
        builder.create().show();
    }

    /**
     * Activity.requestPermissions exists only from API 23, so on older devices this returns
     * without doing anything.
     */
    public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Returns the entries not yet held, in input order. For example, {CAMERA, WRITE_SETTINGS} with
     * CAMERA granted and canWrite false gives {WRITE_SETTINGS}. The result is empty below API 23
     * or when everything is held.
     */
    private String[] findUngrantedPermissions(String[] permissions) {
        List<String> ungranted = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String p : permissions) {
                if (p.equals(Manifest.permission.WRITE_SETTINGS)) {
                    if (!Settings.System.canWrite(activity)) {
                        ungranted.add(p);
                    }
                } else {
                    int ret = activity.checkSelfPermission(p);
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        ungranted.add(p);
                    }
                }
            }
        }
        return ungranted.toArray(new String[ungranted.size()]);
    }

    /**
     * Returns true when a prompt was started, so the caller should wait for its callback, and
     * false when nothing is missing or the API level is below 23.
     */
    public boolean requestMissingPermissions(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions = this.findUngrantedPermissions(permissions);
            if (permissions.length != 0) {
                // Only a lone WRITE_SETTINGS goes to the settings dialog. When it is missing
                // together with others, the whole array, WRITE_SETTINGS included, goes to
                // requestPermissions.
                if (permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_SETTINGS)) {
                    showWriteSettingsDialog(activity);
                } else {
                    requestPermissionsCompat(activity, permissions, requestCode);
                }
                return true;
            }
        }
        return false;
    }

}
