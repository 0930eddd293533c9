package com.cyvafen.widgets.calendar

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.WorkManager
import com.cyvafen.widgets.calendar.worker.CalendarWidgetWorker
import timber.log.Timber

/**
 * Receiver for the Calendar home screen widget.
 *
 * Triggers an immediate refresh on first placement and cancels all scheduled jobs
 * when the last instance is removed.
 *
 * @see CalendarWidget
 */
class CalendarWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = CalendarWidget()

    /**
     * Called when the first widget instance is placed on the home screen.
     *
     * Schedules an immediate refresh to populate widget data.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // onEnabled fires only for the first instance, so later placements do not trigger another
        // immediate refresh.
        CalendarWidgetWorker.scheduleImmediateRefresh(context)
        Timber.d("First CalendarWidget instance added — immediate refresh scheduled")
    }

    /**
     * Called when the last widget instance is removed from the home screen.
     *
     * Cancels all WorkManager jobs to avoid unnecessary background work.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Cancellation runs only when the last instance is removed, because the jobs are shared by
        // every instance rather than tied to one.
        cancelAllJobs(context)
    }

    // ── WorkManager cleanup ──────────────────────────────────────────────────

    /**
     * Cancels the calendar widget's unique WorkManager jobs — both the immediate
     * refresh job and the scheduled expiry job.
     */
    private fun cancelAllJobs(context: Context) {
        val workManager = WorkManager.getInstance(context)
        // These unique work names must match the ones used when the jobs are enqueued. A mismatch
        // leaves the jobs running after the last widget is removed.
        workManager.cancelUniqueWork("calendar_widget_immediate_refresh")
        workManager.cancelUniqueWork("calendar_render_next_expiry")
        Timber.d("All CalendarWidget WorkManager jobs cancelled — no active instances")
    }
}
