/*
 * Handles notification broadcasts by picking a handler from the intent. A delete action goes to
 * NotificationActionHandler.onDelete and stops there. Otherwise the extras' "type" value picks
 * carousel, audio, big image, simple or GIF handling, most of which record a click event before
 * acting. Bundles with no matching type but with a "smatechAction" key go to NotificationForwarder
 * instead. Any Throwable raised while handling is caught and logged, so it does not leave
 * onReceive.
 */
package com.netcore.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netcore.android.logger.SMTLogger
import com.netcore.android.notification.audio.AudioNotificationHandler
import com.netcore.android.notification.gif.GifNotificationHandler
import com.netcore.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

open class SMTPNActionReceiver: BroadcastReceiver() {

    private val logTag = SMTPNActionReceiver::class.java.simpleName

    /**
     * Does nothing unless both context and intent are non-null; the bundle is passed on even if it
     * is null.
     */
    private fun forwardNotification(context: Context?, intent: Intent?, bundle: Bundle?) {

        context?.let {

            intent?.let {

                val notificationForwarder = NotificationForwarder(context)
                notificationForwarder.forward(intent, bundle)

            }

        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {

        try {
            // A new handler is created for each broadcast received.
            val notificationHandledListener = NotificationActionHandler()

            val action = intent?.action
            // Checked before any type dispatch, so a delete intent never reaches the type
            // handlers; if it has no extras, nothing at all happens.
            if (action != null && action == "com.netcore.android.notif_action_delete") {
                intent.extras?.let {
                    notificationHandledListener.onDelete(context, it)
                }
                return
            }
            intent?.extras?.let { bundle ->
                val notificationData =
                    bundle.getParcelable<SMTNotificationData>("notificationParcel")
                when {
                    // With the "smartechNotificationListener" action the type is ignored, and the
                    // bundle falls to the smatechAction check in the else branch.
                    bundle.containsKey("type") && intent.action != "smartechNotificationListener" -> {
                        // The raw bundle value is compared by equality with each enum's type
                        // value, so a value of another class or spelling falls to else.
                        when (bundle.get("type")) {
                            NotificationType.CAROUSEL_PORTRAIT.type,
                            NotificationType.CAROUSEL_LANDSCAPE.type -> {

                                context?.let {
                                    // Carousel taps go straight to onCarousel, with no click event
                                    // or onHandled call made here.
                                    notificationHandledListener.onCarousel(it, bundle)
                                }

                            }

                            NotificationType.AUDIO.type -> {
                                context?.let {
                                    notificationHandledListener.trackEvent(
                                        context,
                                        bundle,
                                        "com.smartech.EVENT_PN_CLICKED"
                                    )
                                    // Playback runs after the click event is tracked and before
                                    // onHandled is reported.
                                    AudioNotificationHandler.instance.player.play(context, bundle)

                                    notificationHandledListener.onHandled(context, bundle)
                                }

                            }

                            NotificationType.BIG_IMAGE.type -> {
                                context?.let {
                                    notificationHandledListener.trackEvent(
                                        context,
                                        bundle,
                                        "com.smartech.EVENT_PN_CLICKED"
                                    )

                                    // Same order as audio: track the click, let the handler act,
                                    // then report it as handled.
                                    BigImageNotificationHandler().handle(context, bundle)
                                    notificationHandledListener.onHandled(context, bundle)
                                }

                            }

                            NotificationType.SIMPLE.type -> {
                                context?.let {
                                    notificationHandledListener.trackEvent(
                                        context,
                                        bundle,
                                        "com.smartech.EVENT_PN_CLICKED"
                                    )

                                    // Same order as audio: track the click, let the handler act,
                                    // then report it as handled.
                                    SimpleNotificationHandler().handle(context, bundle)

                                    notificationHandledListener.onHandled(context, bundle)
                                }
                            }

                            NotificationType.GIF.type -> {

                                context?.let {
                                    notificationHandledListener.trackEvent(
                                        context,
                                        bundle,
                                        "com.smartech.EVENT_PN_CLICKED"
                                    )
                                    // Unlike the audio, big image and simple branches, GIF
                                    // handling reports no onHandled here; the handler gets the
                                    // context both as a WeakReference and directly.
                                    GifNotificationHandler
                                        .create(WeakReference(it))
                                        .handle(
                                            it,
                                            bundle
                                        )
                                }
                            }

                            else -> {
                                // Unknown types fall back to the generic action handling
                                if (bundle.containsKey("smatechAction")) {
                                    // Forwarding needs the "smatechAction" key, spelled as here;
                                    // an unknown type without it is dropped silently.
                                    forwardNotification(context, intent, bundle)
                                    SMTLogger.d(logTag, "handled notification: $bundle")
                                }
                            }
                        }
                    }
                    else -> {
                        // Same forwarding rule as an unknown type: without "smatechAction" the
                        // broadcast is ignored.
                        if (bundle.containsKey("smatechAction")) {
                            forwardNotification(context, intent, bundle)
                            SMTLogger.d(logTag, "handled notification: $bundle")
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // The stack trace goes to standard error and a short message goes to SMTLogger.
            e.printStackTrace()
            SMTLogger.e(logTag, ": error handling notification $e")
        }
    }

}
