// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.notification

import android.content.Context
import android.os.Bundle

/** A tap on a big-picture notification opens its deep link. */
class BigImageNotificationHandler {
    fun handle(context: Context, bundle: Bundle) {
        NotificationOpener.open(context, NotificationOpener.deeplinkOf(bundle))
    }
}
