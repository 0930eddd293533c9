package com.cyvafen.widgets.calendar.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.cyvafen.model.widget.CalendarEventResponse
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.widgets.R
import com.cyvafen.widgets.analytics.WidgetTapActionCallback
import com.cyvafen.widgets.calendar.data.CalendarWidgetStateHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable that renders the calendar widget content within Glance.
 *
 * Displays a header with the current date and the calendar events.
 * Shows up to 3 events with time and title, plus a "+X more" indicator
 * when there are additional events. Displays an empty state when there
 * are no events.
 *
 * - Header with date (e.g., "MAR 21") in pink + Cyvafen icon
 * - Events with a colored marker, bold time and title
 * - "+X more" italic text
 * - Italic gray empty state
 *
 * @param events flat list of calendar events (up to 3 displayed)
 * @param language language code (e.g., "en", "es") for all widget text
 */
@Composable
fun CalendarWidgetContent(events: List<CalendarEventResponse>, language: String = "en") {
    // The fixed height bounds the layout to header, three event rows and the "more" row. A tap
    // anywhere outside an event row opens the general calendar link.
    Column(
        modifier = GlanceModifier
            .height(170.dp)
            .background(ImageProvider(R.drawable.widget_calendar_background))
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clickable(calendarTapAction("cyvafen://knd/calendar")),
    ) {
        CalendarWidgetHeader(language = language)

        Spacer(modifier = GlanceModifier.height(3.dp))

        // The empty state replaces both the event rows and the "more" row.
        if (events.isEmpty()) {
            CalendarWidgetEmptyState(language = language)
        } else {
            // Holds fewer than three items when fewer events exist.
            val displayEvents = events.take(3)

            displayEvents.forEachIndexed { index, event ->
                CalendarEventItem(event = event)
                // The spacing goes only between items, never after the last one.
                if (index < displayEvents.lastIndex) {
                    Spacer(modifier = GlanceModifier.height(8.dp))
                }
            }

            // Negative or zero when there are three or fewer events, so the "+X more" row is
            // skipped; with 5 events, 3 rows are shown and the row reads "+2".
            val remaining = events.size - 3
            if (remaining > 0) {
                MoreEventsRow(count = remaining, language = language)
            }
        }
    }
}

// region Action Helpers

/**
 * Creates a Glance [Action] that fires the [WidgetTapActionCallback]
 * with the specified widget type and deeplink.
 */
@Composable
private fun calendarTapAction(deeplink: String): Action =
    actionRunCallback<WidgetTapActionCallback>(
        actionParametersOf(
            WidgetTapActionCallback.WIDGET_TYPE_KEY to "calendar",
            WidgetTapActionCallback.DEEPLINK_KEY to deeplink,
        ),
    )

// endregion

// region Header

/**
 * Header row: "MAR 21" in pink + Cyvafen icon (28dp).
 */
@Composable
private fun CalendarWidgetHeader(language: String) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the date take all free width, pushing the icon to the right edge.
        Text(
            text = headerDateString(language),
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(
                color = ColorProvider(R.color.widget_color_cyvafen_pink),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        Box(
            modifier = GlanceModifier
                .size(28.dp)
                .background(ImageProvider(R.drawable.widget_cyvafen_icon_card)),
            contentAlignment = Alignment.Center,
            content = ComposableSingletonsCalendarWidgetContentKt.lambda_1,
        )
    }
}

// endregion

// region Events

/**
 * A single event row with a colored marker, bold time, title, and separator.
 * Tapping opens the calendar deeplink, including the event ID when it is available.
 */
@Composable
private fun CalendarEventItem(event: CalendarEventResponse) {
    // Only a positive id is put in the link. Zero or a negative id falls back to the plain
    // calendar link used by the whole widget.
    val route = if (event.eventId > 0) {
        "cyvafen://knd/calendar?event_id=" + event.eventId + "&source=calendar_widget"
    } else {
        "cyvafen://knd/calendar"
    }

    Column(
        modifier = GlanceModifier.fillMaxWidth(),
    ) {
        // This row has its own click action carrying the event route, separate from the
        // widget-wide action on the outer column.
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(vertical = 2.dp)
                .clickable(calendarTapAction(route)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = GlanceModifier
                    .width(4.dp)
                    .height(14.dp)
                    .cornerRadius(2.dp)
                    .background(ColorProvider(R.color.widget_color_event_border)),
            ) {}

            Spacer(modifier = GlanceModifier.width(8.dp))

            Text(
                text = formatEventTime(event.startTime ?: ""),
                modifier = GlanceModifier,
                style = TextStyle(
                    color = ColorProvider(R.color.widget_color_text_primary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )

            Spacer(modifier = GlanceModifier.width(6.dp))

            // The title takes the width left after the marker and time, and is cut to one line so
            // a long title cannot grow the row.
            Text(
                text = event.title ?: "",
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(
                    color = ColorProvider(R.color.widget_color_event_title),
                    fontSize = 12.sp,
                ),
                maxLines = 1,
            )
        }

        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorProvider(R.color.widget_color_divider)),
        ) {}
    }
}

/**
 * "+X more" row preceded by three small event-colored marks.
 */
@Composable
private fun MoreEventsRow(count: Int, language: String) {
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
    ) {
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(3) { i ->
                Box(
                    modifier = GlanceModifier
                        .width(4.dp)
                        .height(14.dp)
                        .cornerRadius(2.dp)
                        .background(ColorProvider(R.color.widget_color_event_border)),
                ) {}
                // The gaps go only between the three marks, not after the last; the 5dp spacer
                // below separates them from the text.
                if (i < 2) {
                    Spacer(modifier = GlanceModifier.width(3.dp))
                }
            }

            Spacer(modifier = GlanceModifier.width(5.dp))

            Text(
                text = "+$count ${localizedString(
                    LocalContext.current,
                    UtilitiesR.string.calendar_widget_more_events,
                    language,
                )}",
                modifier = GlanceModifier,
                style = TextStyle(
                    color = ColorProvider(R.color.widget_color_empty_state),
                    fontSize = 11.sp,
                    fontStyle = FontStyle.Italic,
                ),
            )
        }
    }
}

// endregion

// region Empty State

/**
 * Italic gray text shown when there are no events.
 */
@Composable
private fun CalendarWidgetEmptyState(language: String) {
    Text(
        text = localizedString(
            LocalContext.current,
            UtilitiesR.string.calendar_widget_empty_state,
            language,
        ),
        modifier = GlanceModifier,
        style = TextStyle(
            color = ColorProvider(R.color.widget_color_empty_state),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic,
        ),
    )
}

// endregion

// region Helpers

/**
 * Returns the header date string for widget display, e.g. "MAR 21",
 * formatted as "MMM d" in the given language and upper-cased.
 */
private fun headerDateString(language: String): String {
    // Only a language code is used, with no country, so month names follow that language's default
    // form.
    val locale = Locale(language)
    val pattern = "MMM d"
    val formatter = SimpleDateFormat(pattern, locale)
    // Uses the device's current time and default time zone. Upper-casing with the same locale
    // keeps language-specific case rules, so "Mar 21" becomes "MAR 21".
    return formatter.format(Date()).uppercase(locale)
}

/**
 * Formats an event start time to the widget display format.
 *
 * Parses the raw string with [CalendarWidgetStateHelper.parseEventDateTime]
 * and formats it as "h:mm a" (US locale), with AM/PM rewritten as `a.m`/`p.m`.
 *
 * @param startTime raw event start time string from the API response
 * @return e.g. "9:00 a.m", "1:00 p.m", or "--:--" if unparseable
 */
internal fun formatEventTime(startTime: String): String {
    // An unparseable string shows a placeholder instead of failing. A null startTime reaches here
    // as an empty string.
    val parsed = CalendarWidgetStateHelper.parseEventDateTime(startTime) ?: return "--:--"
    // Locale.US keeps the marker as the literal "AM"/"PM" that the replacements below match. Under
    // another locale the marker text could differ and pass through unchanged. For example, 13:00
    // becomes "1:00 PM" and then "1:00 p.m".
    val sdf = SimpleDateFormat("h:mm a", Locale.US)
    return sdf.format(parsed)
        .replace("AM", "a.m")
        .replace("PM", "p.m")
}

/**
 * Returns the requested string resource resolved from a [Context]
 * configured for the given [language].
 */
internal fun localizedString(context: Context, resId: Int, language: String): String {
    val locale = Locale(language)
    // Works on a copy, so the caller's context configuration is left unchanged. Resources resolve
    // in the requested language whatever the app's current locale is.
    val config = Configuration(context.resources.configuration)
    config.setLocale(locale)
    return context.createConfigurationContext(config).getString(resId)
}

// endregion
