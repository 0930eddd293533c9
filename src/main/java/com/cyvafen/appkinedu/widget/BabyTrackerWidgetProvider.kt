/*
 * Links the home-screen widget to WorkManager. When the first widget is added, this schedules a
 * periodic 30-minute job and a one-off refresh, both running BabyTrackerWidgetWorker only when a
 * network is connected. When the last widget is removed, both jobs are cancelled by their unique
 * names. onUpdate and refreshWidgetUI redraw every placed widget with views from
 * BabyTrackerWidgetViewBuilder, which takes only the context, so all instances show the same
 * content.
 */
package com.cyvafen.appkinedu.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 1)
class BabyTrackerWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Log.d(TAG, "onUpdate called for ${appWidgetIds.size} widgets")
        // A separate RemoteViews object is built for each widget id, not one shared object.
        for (appWidgetId in appWidgetIds) {
            val views = BabyTrackerWidgetViewBuilder.buildRemoteViews(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.d(TAG, "onEnabled - first widget added")
        schedulePeriodicUpdate(context)
        // enqueueOneTimeRefresh queues nothing if getAppWidgetIds returns no ids at this point.
        enqueueOneTimeRefresh(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Log.d(TAG, "onDisabled - last widget removed")
        // These names must match the ones used when enqueuing in the companion object. If they
        // differ, the work keeps running after the last widget is gone.
        WorkManager.getInstance(context).cancelUniqueWork("baby_tracker_widget_periodic")
        WorkManager.getInstance(context).cancelUniqueWork("baby_tracker_widget_refresh")
    }

    companion object {
        private const val TAG = "BabyTrackerWidget"

        /**
         * Redraws from the current data without queuing any work. It does nothing when no widget
         * is placed.
         */
        fun refreshWidgetUI(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(
                ComponentName(context, BabyTrackerWidgetProvider::class.java)
            )
            if (ids.isEmpty()) return

            for (appWidgetId in ids) {
                val views = BabyTrackerWidgetViewBuilder.buildRemoteViews(context)
                manager.updateAppWidget(appWidgetId, views)
            }
        }

        fun enqueueOneTimeRefresh(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(
                ComponentName(context, BabyTrackerWidgetProvider::class.java)
            )
            // If no widget is on the home screen, no refresh is queued.
            if (ids.isEmpty()) return

            Log.d(TAG, "Enqueuing one-time refresh")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequest.Builder(BabyTrackerWidgetWorker::class.java)
                .setConstraints(constraints)
                .build()

            // KEEP drops this request when work named "baby_tracker_widget_refresh" is still
            // pending or running, so repeated calls do not stack up refreshes.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "baby_tracker_widget_refresh",
                ExistingWorkPolicy.KEEP,
                request
            )
        }

        private fun schedulePeriodicUpdate(context: Context) {
            Log.d(TAG, "Scheduling periodic update (30 min)")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // WorkManager's smallest allowed periodic interval is 15 minutes, so 30 minutes is
            // accepted as given.
            val request = PeriodicWorkRequest.Builder(
                BabyTrackerWidgetWorker::class.java, 30L, TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .build()

            // KEEP leaves an existing schedule untouched, so its timing is not reset. A changed
            // interval or constraint only takes effect after the old work is cancelled, for
            // example by removing the last widget.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "baby_tracker_widget_periodic",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }
}
