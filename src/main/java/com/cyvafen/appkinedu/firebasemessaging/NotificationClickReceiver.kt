/*
 * Handles a broadcast whose extras hold a serialized Notification and opens the link it carries.
 * The link is deeplink or, if that is null, clickAction. A link without "www" is treated as
 * in-app: in-app messages are snoozed and the navigator's app intent is launched with the link as
 * VIEW data. Any other link opens externally in a new task. A notification with neither field
 * opens nothing.
 */
package com.cyvafen.appkinedu.firebasemessaging

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.navigation.INavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NotificationClickReceiver : Hilt_NotificationClickReceiver() {

    @Inject
    lateinit var inappRepository: IInappRepository

    @Inject
    lateinit var navigation: INavigator

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.v("onReceive...")
        intent.extras?.let { bundle ->
            val notification = bundle.getSerializable(KEY_NOTIFICATION) as Notification
            Timber.i("onReceive Notification Data: $notification")
            navigateToDeepLink(context, notification)
        }
    }

    private fun navigateToDeepLink(context: Context, notification: Notification) {
        val deeplink =
            if (notification.deeplink != null) notification.deeplink else notification.clickAction
        if (deeplink != null && deeplink.isCyvafenLink()) {
            snoozeInApps()
            Timber.i("Notification Data: $notification")
            val intent = navigation.openApp()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(deeplink)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        } else {
            Timber.i("Open external link")
            deeplink?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Only the substring is checked, so a link containing "www" anywhere counts as external and
     * any other string, including a plain path, counts as in-app.
     */
    private fun String.isCyvafenLink() = !this.contains("www")

    private fun snoozeInApps() = inappRepository.snoozeInapps()

    companion object {
        private const val KEY_NOTIFICATION = "notification"
    }
}
