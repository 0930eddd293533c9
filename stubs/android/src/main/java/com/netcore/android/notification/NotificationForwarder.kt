// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Hands a notification's action on to the app: its "smatechAction" deep link opens. */
class NotificationForwarder(private val context: Context) {

    fun forward(intent: Intent, bundle: Bundle?) {
        val extras = bundle ?: intent.extras ?: return
        NotificationActionHandler().trackEvent(context, extras, "com.smartech.EVENT_PN_CLICKED")
        NotificationOpener.open(context, extras.getString("smatechAction") ?: NotificationOpener.deeplinkOf(extras))
    }
}
