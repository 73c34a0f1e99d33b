/*
 * Stand-in for zipoapps' MultiplePermissionsRequester (not served): asks for several runtime
 * permissions at once through the Activity Result API and hands the answer to the callbacks set on
 * it. Build it while the activity is being created, as registerForActivityResult requires.
 */
package com.zipoapps.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultiplePermissionsRequester {

    public interface GrantedListener {
        void onGranted(MultiplePermissionsRequester requester);
    }

    public interface DeniedListener {
        void onDenied(MultiplePermissionsRequester requester, Map<String, Boolean> result);
    }

    public interface RationaleListener {
        void onRationale(MultiplePermissionsRequester requester, List<String> permissions);
    }

    public interface PermanentlyDeniedListener {
        void onPermanentlyDenied(MultiplePermissionsRequester requester, Map<String, Boolean> result, Boolean doNotAskAgain);
    }

    private final AppCompatActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private GrantedListener grantedListener;
    private DeniedListener deniedListener;
    private RationaleListener rationaleListener;
    private PermanentlyDeniedListener permanentlyDeniedListener;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    public MultiplePermissionsRequester onGranted(GrantedListener listener) {
        grantedListener = listener;
        return this;
    }

    public MultiplePermissionsRequester onDenied(DeniedListener listener) {
        deniedListener = listener;
        return this;
    }

    public MultiplePermissionsRequester onRationale(RationaleListener listener) {
        rationaleListener = listener;
        return this;
    }

    public MultiplePermissionsRequester onPermanentlyDenied(PermanentlyDeniedListener listener) {
        permanentlyDeniedListener = listener;
        return this;
    }

    /**
     * Reports granted at once when every permission is held. Otherwise the rationale listener gets
     * the permissions the system wants explained, if any, and else the user is asked.
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        List<String> toExplain = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    toExplain.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (grantedListener != null) grantedListener.onGranted(this);
        } else if (!toExplain.isEmpty() && rationaleListener != null) {
            rationaleListener.onRationale(this, toExplain);
        } else {
            launcher.launch(permissions);
        }
    }

    private void onResult(Map<String, Boolean> result) {
        if (!result.containsValue(false)) {
            if (grantedListener != null) grantedListener.onGranted(this);
            return;
        }
        if (deniedListener != null) deniedListener.onDenied(this, result);
        // A refused permission that the system no longer explains was refused for good.
        boolean doNotAskAgain = false;
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!entry.getValue() && !activity.shouldShowRequestPermissionRationale(entry.getKey())) {
                doNotAskAgain = true;
            }
        }
        if (permanentlyDeniedListener != null) permanentlyDeniedListener.onPermanentlyDenied(this, result, doNotAskAgain);
    }

    /** Explains why the permissions are needed; the button asks for them. */
    public void showRationale(int title, int message, int askButton) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(askButton, (dialog, which) -> launcher.launch(permissions))
                .show();
    }

    /** Tells that the permissions were refused for good; one button closes, the other opens the app's system settings. */
    public void showOpenSettingsDialog(int title, int message, int closeButton, int settingsButton) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(closeButton, null)
                .setNegativeButton(settingsButton, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }
}
