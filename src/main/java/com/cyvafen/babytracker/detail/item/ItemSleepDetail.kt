/*
 * Fills one list row with a sleep record: it shows the start and end times in the app language,
 * works out the sleep length, puts the baby's name in the title and shows or hides the note.
 * Groupie's BindableItem calls initializeViewBinding on the view inflated from getLayout, then
 * calls bind for each position. In bind, the private Context extension getDuration turns the two
 * timestamps into one of the string resources held in the companion object.
 */
package com.cyvafen.babytracker.detail.item

import android.content.Context
import android.view.View
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.databinding.ItemSleepDetailBinding
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.xwray.groupie.viewbinding.BindableItem
import java.text.SimpleDateFormat
import java.util.Locale

class ItemSleepDetail(
    private val track: TrackResponse,
    private val babyName: String,
    private val language: String
) : BindableItem<ItemSleepDetailBinding>() {

    override fun bind(viewBinding: ItemSleepDetailBinding, position: Int) {
        val context = viewBinding.root.context
        var duration = ""

        // The duration and the start and end texts are only set when both timestamps exist;
        // otherwise the duration text stays empty.
        if (track.checkable.startedAt != null && track.checkable.endedAt != null) {
            duration = context!!.getDuration(track.checkable.startedAt!!, track.checkable.endedAt!!)

            // The start time is parsed with the app language and written back out using the
            // date-time pattern from a TrackConstants string resource.
            viewBinding.tvSleptForValue.text = track.checkable.startedAt!!
                .convertToDate(language = language)
                .formatAppLanguageTo(
                    context.getString(TrackConstants.LARGE_24_DATE_TIME_FORMAT),
                    language = language
                )

            viewBinding.tvWokeUpAtValue.text = track.checkable.endedAt!!
                .convertToDate(language = language)
                .formatAppLanguageTo(
                    context.getString(TrackConstants.LARGE_24_DATE_TIME_FORMAT),
                    language = language
                )
        }

        // The title resource is formatted with the baby name in its placeholder.
        viewBinding.tvTitle.text = context.getString(SLEEP_FOR_RES).format(babyName)
        viewBinding.tvTitleValue.text = duration

        // A null note hides the note views, so a reused view shows no earlier entry's note.
        track.notes?.let {
            viewBinding.tvNote.visibility = View.VISIBLE
            viewBinding.tvNoteValue.visibility = View.VISIBLE
            viewBinding.tvNoteValue.text = it
        } ?: run {
            viewBinding.tvNote.visibility = View.GONE
            viewBinding.tvNoteValue.visibility = View.GONE
        }
    }

    /**
     * Both strings are parsed with a fixed millisecond ISO-style pattern in the device locale, and
     * the gap between them is cut into whole days, hours and minutes.
     */
    private fun Context.getDuration(startTime: String, endTime: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        val fromDate = simpleDateFormat.parse(startTime)
        val toDate = simpleDateFormat.parse(endTime)

        if (toDate != null && fromDate != null) {
            var different = toDate.time - fromDate.time
            var secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            // For a start at 22:00:00.000 and an end at 06:30:00.000 the next day, the gap is
            // 30,600,000 ms, which gives 0 days, 8 hours and 510 minutes in total.
            val elapsedDays = different / daysInMilli
            var elapsedHours = different / hoursInMilli
            val totalMinutes = different / minutesInMilli
            var elapsedMinutes = 0L

            // Minutes are only shown when the duration is shorter than a day
            if (elapsedDays == 0L) {
                // Continuing the example, the leftover minutes are 510 - 8*60 = 30.
                elapsedMinutes = totalMinutes - elapsedHours * 60
                elapsedHours -= elapsedDays * 24
            }

            // One or more days uses only the day count, so a 30-hour gap shows the one-day text
            // with "1". Shorter gaps pass hours and minutes, such as "8" and "30".
            return if (elapsedDays > 0) {
                if (elapsedDays == 1L) {
                    getString(LAST_ONE_DAY_DURATION_RES).format(elapsedDays.toString())
                } else {
                    getString(LAST_DAYS_DURATION_RES).format(elapsedDays.toString())
                }
            } else {
                if (elapsedHours < 24) {
                    getString(LAST_DURATION_RES).format(elapsedHours.toString(), elapsedMinutes.toString())
                } else {
                    getString(LAST_DURATION_SECONDS_RES).format(elapsedDays.toString(), elapsedHours.toString(), elapsedMinutes.toString())
                }
            }
        }
        return ""
    }

    /**
     * These are string resource ids, and each one holds format placeholders that bind or
     * getDuration fill in.
     */
    companion object {
        private val SLEEP_FOR_RES = R.string.detail_slept_for
        private val LAST_DURATION_RES = R.string.detail_hours_value
        private val LAST_ONE_DAY_DURATION_RES = R.string.track_home_day_wake_window_value
        private val LAST_DAYS_DURATION_RES = R.string.track_home_days_wake_window_value
        private val LAST_DURATION_SECONDS_RES = R.string.track_home_last_duration_seconds_value
    }

    override fun getLayout(): Int = R.layout.item_sleep_detail

    override fun initializeViewBinding(view: View): ItemSleepDetailBinding = ItemSleepDetailBinding.bind(view)
}
