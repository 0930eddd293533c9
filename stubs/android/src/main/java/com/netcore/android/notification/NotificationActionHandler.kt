// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.netcore.android.logger.SMTLogger
import com.netcore.android.notification.models.SMTNotificationData
import org.json.JSONArray
import org.json.JSONObject

/**
 * What happens after a notification action: the event is recorded on the device (there is no
 * server to send it to) and the notification is closed.
 */
class NotificationActionHandler {

    fun trackEvent(context: Context, bundle: Bundle, eventName: String) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        synchronized(NotificationActionHandler::class.java) {
            val events = JSONArray(prefs.getString(KEY_EVENTS, "[]"))
            events.put(JSONObject().put("event", eventName).put("trid", tridOf(bundle)).put("time", System.currentTimeMillis()))
            prefs.edit().putString(KEY_EVENTS, events.toString()).apply()
        }
        SMTLogger.d(TAG, "tracked $eventName")
    }

    /** A dismissed notification: recorded, and closed if still shown. */
    fun onDelete(context: Context?, bundle: Bundle) {
        context ?: return
        trackEvent(context, bundle, "com.smartech.EVENT_PN_DISMISSED")
        cancel(context, bundle)
    }

    /** A tap on a carousel notification: recorded, then its deep link opens. */
    fun onCarousel(context: Context, bundle: Bundle) {
        trackEvent(context, bundle, "com.smartech.EVENT_PN_CLICKED")
        open(context, bundle)
    }

    fun onHandled(context: Context, bundle: Bundle) {
        cancel(context, bundle)
    }

    internal fun open(context: Context, bundle: Bundle) {
        NotificationOpener.open(context, NotificationOpener.deeplinkOf(bundle))
        cancel(context, bundle)
    }

    private fun cancel(context: Context, bundle: Bundle) {
        val id = notificationIdOf(bundle) ?: return
        context.getSystemService(NotificationManager::class.java)?.cancel(id)
    }

    private fun notificationData(bundle: Bundle): SMTNotificationData? =
        bundle.getParcelable("notificationParcel")

    private fun tridOf(bundle: Bundle): String = bundle.getString("trid") ?: notificationData(bundle)?.trid.orEmpty()

    private fun notificationIdOf(bundle: Bundle): Int? =
        if (bundle.containsKey("notificationId")) bundle.getInt("notificationId") else notificationData(bundle)?.notificationId

    companion object {
        private const val TAG = "NotificationActionHandler"
        private const val PREFS = "smartech_events"
        private const val KEY_EVENTS = "events"
    }
}
