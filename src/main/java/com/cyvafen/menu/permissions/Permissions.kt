/*
 * Wraps a single storage-read permission for an activity. Helpers check whether it is granted or
 * needs a rationale. A dialog explains it and requests it when the user accepts. A fallback opens
 * the app's page in system settings.
 */
package com.cyvafen.menu.permissions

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

/**
 * The check and rationale helpers read index 0 only, while the dialog requests the whole array.
 */
private val cyvafenPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun getCyvafenPermissions(): Array<String> {
    return cyvafenPermissions
}

fun cyvafenShowRequestPermissionRationale(activity: Activity): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, cyvafenPermissions[0])
}

fun cyvafenCheckSelfPermission(activity: Activity): Boolean {
    // Returns true when the permission is not yet granted, that is, when a request is still
    // needed.
    return ContextCompat.checkSelfPermission(
        activity,
        cyvafenPermissions[0]
    ) != PackageManager.PERMISSION_GRANTED
}

fun cyvafenAlertPermissionDialog(
    context: Context,
    activity: Activity,
) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.permission_picture_popup_title)
    builder.setMessage(R.string.permission_picture_popup_message)
    builder.setPositiveButton(
        com.cyvafen.common.R.string.common_action_button_accept,
    ) { dialog, _ ->
        dialog.cancel()
        // The outcome reaches the activity's onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions(
            activity,
            cyvafenPermissions,
            2011,
        )
    }
    builder.setNegativeButton(
        com.cyvafen.common.R.string.common_action_button_cancel,
    ) { dialog, _ -> dialog.cancel() }
    builder.show()
}

fun openSettingsApp(activity: Activity) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // A package: URI built from the activity's own package name makes the settings screen open on
    // this app's details page.
    val uri = Uri.fromParts("package", activity.packageName, null)
    intent.data = uri
    activity.startActivity(intent)
}
