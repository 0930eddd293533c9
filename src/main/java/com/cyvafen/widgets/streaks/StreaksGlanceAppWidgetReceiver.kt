/*
 * Binds the Glance widget to Android widget broadcasts and drives refresh work from them: enabling
 * schedules periodic plus immediate refreshes, each update enqueues a one-time refresh, and
 * disabling cancels all scheduled work only when no small or medium widget remains.
 */
package com.cyvafen.widgets.streaks

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.cyvafen.widgets.streaks.workers.StreaksWidgetUpdateScheduler

abstract class StreaksGlanceAppWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = StreaksGlanceAppWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        StreaksWidgetUpdateScheduler.schedulePeriodicRefresh(context)
        StreaksWidgetUpdateScheduler.enqueueOneTimeRefresh(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        StreaksWidgetUpdateScheduler.enqueueOneTimeRefresh(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // onDisabled fires per receiver class, so widgets of the other size may still be placed.
        if (!StreaksWidgetController.hasInstalledWidgets(context)) {
            StreaksWidgetUpdateScheduler.cancelAll(context)
        }
    }
}
