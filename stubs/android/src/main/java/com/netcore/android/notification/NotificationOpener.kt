// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.netcore.android.notification.models.SMTNotificationData

/** Opens what a tapped notification points at: its deep link, else the app's launch screen. */
internal object NotificationOpener {

    fun deeplinkOf(bundle: Bundle): String? =
        bundle.getString("deeplink")
            ?: bundle.getParcelable<SMTNotificationData>("notificationParcel")?.deeplink

    fun open(context: Context, deeplink: String?) {
        val intent = if (!deeplink.isNullOrEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
