/*
 * Activity helpers for the storage-read permission in cyvafenPermissions and for opening the error
 * screen or this app's system settings page. The permission helpers work together: a caller checks
 * the permission state, can test whether a rationale is due, and can then show the dialog whose
 * accept button sends the system permission request.
 */
package com.cyvafen.appkinedu.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity

val cyvafenPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Checks only the first entry of cyvafenPermissions; true when the user denied it before without
 * choosing not to be asked again.
 */
fun cyvafenShowRequestPermissionRationale(activity: Activity): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        cyvafenPermissions[0]
    )

/**
 * Returns true when the permission is not yet granted, so true means the caller still has to ask
 * for it.
 */
fun cyvafenCheckSelfPermission(activity: Activity): Boolean =
    ContextCompat.checkSelfPermission(
        activity,
        cyvafenPermissions[0]
    ) != PackageManager.PERMISSION_GRANTED

fun cyvafenAlertPermissionDialog(context: Context, activity: Activity) {

    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.permission_picture_popup_title)
    builder.setMessage(R.string.permission_picture_popup_message)
    // The dialog is cancelled before the request so it does not stay on screen behind the system
    // permission prompt.
    builder.setPositiveButton(com.cyvafen.appkinedu.R.string.accept) { dialog, _ ->
        dialog.cancel()
        // The user's answer reaches the activity's onRequestPermissionsResult with request code
        // 2011, so the handler there must match that number.
        ActivityCompat.requestPermissions(
            activity,
            cyvafenPermissions,
            2011
        )
    }
    builder.setNegativeButton(com.cyvafen.appkinedu.R.string.cancel) { dialog, _ -> // Cancel action
        dialog.cancel()
    }
    builder.show()
}

@Deprecated("")
fun openErrorScreen(activity: Activity, errorType: ErrorViewsActivity.StartViewError) {
    val intent = Intent(activity, ErrorViewsActivity::class.java)
    // The receiving activity reads this value from the "START_VIEW" extra, so the key string must
    // match on both sides.
    intent.putExtra("START_VIEW", errorType)
    activity.startActivity(intent)
}

fun openSettingsApp(activity: Activity) {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI with this app's package name opens the details page for this app, not a
        // general settings screen.
        data = Uri.fromParts("package", activity.packageName, null)
    }
    activity.startActivity(intent)
}
