// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.notification

import android.content.Context
import android.os.Bundle

/** A tap on a plain notification opens its deep link. */
class SimpleNotificationHandler {
    fun handle(context: Context, bundle: Bundle) {
        NotificationOpener.open(context, NotificationOpener.deeplinkOf(bundle))
    }
}
