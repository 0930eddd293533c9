package com.cyvafen.widgets.analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import dagger.hilt.android.EntryPointAccessors

/**
 * Glance [ActionCallback] that handles widget tap interactions.
 *
 * Tap parameters are packed into [ActionParameters] via the companion key
 * constants and unpacked here at callback time.
 *
 * **Responsibilities**:
 * 1. Resolve an [IEventLogger] from the application Hilt component via
 *    [WidgetAnalyticsEntryPoint] (callbacks run outside normal Hilt injection scope).
 * 2. Log the [AnalyticEvent.WIDGET_TAPPED] event with [EventParam.WIDGET_TYPE],
 *    [EventParam.STREAK_VALUE] (streak only), and [EventParam.VARIANT] (streak only).
 * 3. Launch the deep-link target URL from [DEEPLINK_KEY] via [Intent.ACTION_VIEW].
 *    If no deep link is present, launch the app's launcher activity.
 *
 * @see WidgetAnalyticsEntryPoint
 */
class WidgetTapActionCallback : ActionCallback {

    /**
     * Handles a widget tap. Logs analytics and launches the deep-link target.
     *
     * @param context App or widget context.
     * @param glanceId The specific widget instance that was tapped.
     * @param parameters Parameters packed into the action — must include [WIDGET_TYPE_KEY].
     */
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // Without a widget type the tap is dropped entirely: nothing is logged and nothing is
        // launched, not even the launcher fallback.
        val widgetType = parameters[WIDGET_TYPE_KEY] ?: return

        // Logging runs before the launch, so an exception thrown while logging stops the launch
        // from happening.
        logWidgetTapped(context, widgetType, parameters[STREAK_VALUE_KEY], parameters[VARIANT_KEY])
        launchTarget(context, parameters[DEEPLINK_KEY])
    }

    // ── Analytics ────────────────────────────────────────────────────────────

    /**
     * Resolves the [IEventLogger] from the application Hilt component and logs
     * a [AnalyticEvent.WIDGET_TAPPED] event (Mixpanel) for the tap.
     *
     * For streak widget taps:
     * - Includes [EventParam.STREAK_VALUE] if available.
     * - Includes [EventParam.VARIANT] if available.
     */
    private fun logWidgetTapped(
        context: Context,
        widgetType: String,
        streakValue: Int?,
        variant: String?,
    ) {
        val appContext = context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            WidgetAnalyticsEntryPoint::class.java,
        )
        val eventLogger = entryPoint.eventLogger()

        val params = buildMap<EventParam, Any> {
            put(EventParam.WIDGET_TYPE, widgetType)
            // Streak value and variant are ignored for any other widget type, even when they are
            // packed. Each one is added only when present, so the map never holds nulls.
            if (widgetType == "streak") {
                streakValue?.let { put(EventParam.STREAK_VALUE, it) }
                variant?.let { put(EventParam.VARIANT, it) }
            }
        }

        eventLogger.logEvent(
            event = AnalyticEvent.WIDGET_TAPPED,
            providers = setOf(AnalyticProvider.MIXPANEL),
            params = params,
        )
    }

    // ── Navigation ───────────────────────────────────────────────────────────

    /**
     * Launches the deep-link [deeplink] URL via [Intent.ACTION_VIEW]. If [deeplink] is null,
     * falls back to the app's launcher activity.
     *
     * The intents use [Intent.FLAG_ACTIVITY_NEW_TASK] so they can be started from
     * a non-Activity context (the Glance callback is not an Activity).
     */
    private fun launchTarget(context: Context, deeplink: String?) {
        // Any non-null deep link takes this branch. It gets no check that an activity can handle
        // it before startActivity.
        val intent = if (deeplink != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else {
            // CLEAR_TOP is set only on the launcher fallback. When the package has no launch
            // intent, the tap is still logged but nothing opens.
            context.packageManager
                .getLaunchIntentForPackage(context.packageName)
                ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
                ?: return
        }
        context.startActivity(intent)
    }

    // ── Companion ────────────────────────────────────────────────────────────

    companion object {
        /** Packed parameter key for the widget identifier string. Required. */
        val WIDGET_TYPE_KEY = ActionParameters.Key<String>("widget_type")

        /** Packed parameter key for the current streak count (streak widget only). */
        val STREAK_VALUE_KEY = ActionParameters.Key<Int>("streak_value")

        /** Packed parameter key for the streak variant (streak widget only). */
        val VARIANT_KEY = ActionParameters.Key<String>("variant")

        /** Packed parameter key for the deep-link URL to open on tap. Optional. */
        val DEEPLINK_KEY = ActionParameters.Key<String>("deeplink")
    }
}
