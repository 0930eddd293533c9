/*
 * Builds the home-screen widget's RemoteViews from a cached snapshot, and picks one of three
 * states from a stored token and the cache. With a non-blank token and cached data, populateViews
 * indexes the entries by category and passes each to a per-category filler, which writes either
 * placeholders or a formatted time and detail. With a token but no cache, the same layout gets
 * placeholders, and with no token a separate empty layout is used. Sleep uses a running
 * chronometer seeded from the cached wake window plus the time since caching, and every other
 * category shows static text.
 */
package com.cyvafen.appkinedu.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.widget.RemoteViews
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.model.widget.BabyTrackerWidgetData
import com.cyvafen.model.widget.BabyTrackerWidgetEntry
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object BabyTrackerWidgetViewBuilder {

    /**
     * Each call builds a fresh RemoteViews, so any field a branch does not set keeps the layout's
     * own default. Strings come from the wrapped context, while the package name, prefs, cache and
     * intents use the plain context.
     */
    fun buildRemoteViews(context: Context): RemoteViews {
        val wrapped = ContextWrapper.wrap(context)
        // The login check is read before the cache, and a cache without a token still yields the
        // empty logged-out layout.
        val isLoggedIn = isUserLoggedIn(context)
        val data = BabyTrackerWidgetCache.load(context)

        return if (isLoggedIn && data != null) {
            val views = RemoteViews(context.packageName, R.layout.widget_baby_tracker)
            populateViews(wrapped, views, data.babyTracker)
            // Both logged-in layouts send the tap to MainActivity, and the logged-out layout sends
            // it to SplashActivity.
            setClickIntent(context, views, R.id.widget_root, toMain = true)
            views
        } else if (isLoggedIn) {
            val views = RemoteViews(context.packageName, R.layout.widget_baby_tracker)
            setDefaultState(wrapped, views)
            setClickIntent(context, views, R.id.widget_root, toMain = true)
            views
        } else {
            val views = RemoteViews(context.packageName, R.layout.widget_baby_tracker_empty)
            setClickIntent(context, views, R.id.widget_empty_root, toMain = false)
            views
        }
    }

    private fun isUserLoggedIn(context: Context): Boolean {
        val prefs = context.applicationContext
            .getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // A missing token and a whitespace-only token both count as logged out.
        return prefs.getString("user.token", null)?.isNotBlank() == true
    }

    private fun setDefaultState(context: Context, views: RemoteViews) {
        views.setTextViewText(
            R.id.widget_baby_name,
            context.getString(R.string.widget_baby_tracker_default_title)
        )
        val noData = context.getString(R.string.widget_no_data)
        // The no-data string is passed as the chronometer format with counting stopped, so the
        // text stays fixed instead of showing elapsed time.
        views.setChronometer(R.id.widget_sleep_timestamp, SystemClock.elapsedRealtime(), noData, false)
        views.setTextViewText(R.id.widget_sleep_detail, "")
        views.setTextViewText(R.id.widget_diapers_timestamp, noData)
        views.setTextViewText(R.id.widget_diapers_detail, "")
        views.setTextViewText(R.id.widget_feed_timestamp, noData)
        views.setTextViewText(R.id.widget_feed_detail, "")
        views.setTextViewText(R.id.widget_solids_timestamp, noData)
        views.setTextViewText(R.id.widget_solids_detail, "")
        views.setTextViewText(R.id.widget_pump_timestamp, noData)
        views.setTextViewText(R.id.widget_pump_detail, "")
        views.setTextViewText(R.id.widget_growth_timestamp, noData)
        views.setTextViewText(R.id.widget_growth_detail, "")
    }

    private fun populateViews(context: Context, views: RemoteViews, data: BabyTrackerWidgetData) {
        views.setTextViewText(
            R.id.widget_baby_name,
            data.babyName.ifBlank { context.getString(R.string.widget_baby_tracker_default_title) }
        )

        // With duplicate categories the last entry wins, and a missing category looks up null,
        // which the fillers render as placeholders.
        val entriesByCategory = data.entries.associateBy { it.category }

        populateSleep(context, views, entriesByCategory["sleep"])
        populateDiapers(context, views, entriesByCategory["diapers"])
        populateFeed(context, views, entriesByCategory["feed"])
        populateSolids(context, views, entriesByCategory["solids"])
        populatePump(context, views, entriesByCategory["pump"])
        populateGrowth(context, views, entriesByCategory["growth"])
    }

    private fun populateSleep(context: Context, views: RemoteViews, entry: BabyTrackerWidgetEntry?) {
        val noData = context.getString(R.string.widget_no_data)
        // Placeholders show only when both details and timestamp are null, which includes a null
        // entry. A timestamp with no details still falls through and counts from a zero wake
        // window.
        if (entry?.details == null && entry?.timestamp == null) {
            views.setChronometer(R.id.widget_sleep_timestamp, SystemClock.elapsedRealtime(), noData, false)
            views.setTextViewText(R.id.widget_sleep_detail, "")
            return
        }

        val hours = entry?.details?.wakeWindowHours ?: 0
        val minutes = entry?.details?.wakeWindowMinutes ?: 0
        // For example, 2 h 15 min gives (120 + 15) × 60 × 1000 = 8,100,000 ms.
        val totalMillis = (hours * 60L + minutes) * 60L * 1000L

        // The cached wake window grows by the time passed since it was cached
        val cachedAt = BabyTrackerWidgetCache.getCachedAt(context)
        // A cachedAt of zero or less means no cache time is known, so the raw window is used. If
        // the data was cached 10 minutes ago, 600,000 ms is added, giving 8,700,000 ms.
        val adjustedMillis = if (cachedAt > 0) {
            val elapsedSinceRequest = System.currentTimeMillis() - cachedAt
            totalMillis + elapsedSinceRequest
        } else {
            totalMillis
        }

        // A chronometer shows elapsedRealtime minus its base, so a base that far in the past
        // starts the display at 2:25:00 and keeps counting. The null format shows the bare time.
        val chronoBase = SystemClock.elapsedRealtime() - adjustedMillis
        views.setChronometer(R.id.widget_sleep_timestamp, chronoBase, null, true)
        views.setTextViewText(R.id.widget_sleep_detail, context.getString(R.string.widget_wake_window))
    }

    private fun populateDiapers(context: Context, views: RemoteViews, entry: BabyTrackerWidgetEntry?) {
        val noData = context.getString(R.string.widget_no_data)
        val timestamp = entry?.timestamp
        if (entry == null || timestamp == null) {
            views.setTextViewText(R.id.widget_diapers_timestamp, noData)
            views.setTextViewText(R.id.widget_diapers_detail, "")
            return
        }

        views.setTextViewText(R.id.widget_diapers_timestamp, formatTimestamp(context, timestamp))

        // Matching ignores case. An unknown type is shown with its first letter capitalized, so
        // "wet" becomes "Wet", and a null type gives an empty string.
        val detailText = when (entry.details?.diaperType?.lowercase()) {
            "pee" -> context.getString(R.string.widget_diaper_pee)
            "poop" -> context.getString(R.string.widget_diaper_poop)
            "mixed" -> context.getString(R.string.widget_diaper_mixed)
            else -> entry.details?.diaperType?.replaceFirstChar { it.uppercase() }.orEmpty()
        }
        views.setTextViewText(R.id.widget_diapers_detail, detailText)
    }

    private fun populateFeed(context: Context, views: RemoteViews, entry: BabyTrackerWidgetEntry?) {
        val noData = context.getString(R.string.widget_no_data)
        val timestamp = entry?.timestamp
        if (entry == null || timestamp == null) {
            views.setTextViewText(R.id.widget_feed_timestamp, noData)
            views.setTextViewText(R.id.widget_feed_detail, "")
            return
        }

        views.setTextViewText(R.id.widget_feed_timestamp, formatTimestamp(context, timestamp))

        // Several raw spellings map to the same label, for example "formula" and "bottle" both
        // give the bottle-fed string.
        val detailText = when (entry.details?.feedType?.lowercase()) {
            "bottle", "formula" -> context.getString(R.string.widget_bottlefed)
            "breast", "breast_milk", "breastmilk" -> context.getString(R.string.widget_breastfed)
            else -> entry.details?.feedType?.replaceFirstChar { it.uppercase() }.orEmpty()
        }
        views.setTextViewText(R.id.widget_feed_detail, detailText)
    }

    private fun populateSolids(context: Context, views: RemoteViews, entry: BabyTrackerWidgetEntry?) {
        val noData = context.getString(R.string.widget_no_data)
        val timestamp = entry?.timestamp
        if (entry == null || timestamp == null) {
            views.setTextViewText(R.id.widget_solids_timestamp, noData)
            views.setTextViewText(R.id.widget_solids_detail, "")
            return
        }

        views.setTextViewText(R.id.widget_solids_timestamp, formatTimestamp(context, timestamp))
        // Solids and pump show their detail field unchanged, or nothing when it is null.
        views.setTextViewText(R.id.widget_solids_detail, entry.details?.foodGroup ?: "")
    }

    private fun populateGrowth(context: Context, views: RemoteViews, entry: BabyTrackerWidgetEntry?) {
        val noData = context.getString(R.string.widget_no_data)
        val timestamp = entry?.timestamp
        if (entry == null || timestamp == null) {
            views.setTextViewText(R.id.widget_growth_timestamp, noData)
            views.setTextViewText(R.id.widget_growth_detail, "")
            return
        }

        views.setTextViewText(R.id.widget_growth_timestamp, formatTimestamp(context, timestamp))

        // Only the values that are present are joined. A weight of 5.2 with no height shows "5.2"
        // and the weight label, and neither value leaves the detail empty.
        val parts = mutableListOf<String>()
        entry.details?.weightValue?.let { parts.add("$it ${context.getString(R.string.widget_growth_weight)}") }
        entry.details?.heightValue?.let { parts.add("$it ${context.getString(R.string.widget_growth_height)}") }
        views.setTextViewText(R.id.widget_growth_detail, parts.joinToString(", "))
    }

    private fun populatePump(context: Context, views: RemoteViews, entry: BabyTrackerWidgetEntry?) {
        val noData = context.getString(R.string.widget_no_data)
        val timestamp = entry?.timestamp
        if (entry == null || timestamp == null) {
            views.setTextViewText(R.id.widget_pump_timestamp, noData)
            views.setTextViewText(R.id.widget_pump_detail, "")
            return
        }

        views.setTextViewText(R.id.widget_pump_timestamp, formatTimestamp(context, timestamp))
        views.setTextViewText(R.id.widget_pump_detail, entry.details?.totalAmount ?: "")
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as UTC and re-renders it in the device zone and locale as
     * month-day, the localized "at" word, and 24-hour time. For example, 14:30 UTC shows as 16:30
     * on a UTC+2 device. Any parse failure returns the input unchanged.
     */
    private fun formatTimestamp(context: Context, isoString: String): String {
        return try {
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between widget updates.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val date = formatter.parse(isoString) ?: return isoString
            val dayFormat = SimpleDateFormat("MMM d", Locale.getDefault())
            dayFormat.timeZone = TimeZone.getDefault()
            val dateStr = dayFormat.format(date)
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            timeFormat.timeZone = TimeZone.getDefault()
            val timeStr = timeFormat.format(date)
            "$dateStr ${context.getString(R.string.widget_at)} $timeStr"
        } catch (_: Exception) {
            isoString
        }
    }

    /**
     * Both targets use request code 0 but different components, so each resolves to its own
     * PendingIntent. FLAG_UPDATE_CURRENT refreshes the stored intent on later builds.
     */
    private fun setClickIntent(context: Context, views: RemoteViews, viewId: Int, toMain: Boolean) {
        val targetIntent = if (toMain) {
            Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://babyapp.example/babytracker?source=widget")
                // NEW_TASK is needed to start an activity from the widget host. CLEAR_TOP also
                // drops any activities above an existing MainActivity, so the tap lands on it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else {
            Intent(context, SplashActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://babyapp.example/babytracker?source=widget")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        // FLAG_IMMUTABLE sets the mutability that recent Android versions require, and it stops
        // the widget host from changing the intent.
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pending = PendingIntent.getActivity(context, 0, targetIntent, pendingFlags)
        views.setOnClickPendingIntent(viewId, pending)
    }
}
