// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.notification.gif

import android.content.Context
import android.os.Bundle
import com.netcore.android.notification.NotificationActionHandler
import java.lang.ref.WeakReference

/** A tap on an animated notification opens its deep link and closes the notification. */
class GifNotificationHandler private constructor(private val context: WeakReference<Context>) {

    fun handle(context: Context, bundle: Bundle) {
        NotificationActionHandler().open(context, bundle)
    }

    companion object {
        fun create(context: WeakReference<Context>): GifNotificationHandler = GifNotificationHandler(context)
    }
}
