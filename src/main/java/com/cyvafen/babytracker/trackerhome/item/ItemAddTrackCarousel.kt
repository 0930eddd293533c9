/*
 * Renders one list card per track category, summarizing that category's latest entry in up to four
 * label and value rows, and sends a launch-add action when the card or its button is tapped. bind
 * sets the title and color, then validateDesignByType resets the rows and picks a loader by
 * category id. The loader fills the rows from latestCheck through the relative-time, duration and
 * measurement formatters. Click subscriptions go into the caller's shared CompositeDisposable and
 * are also kept in clickDisposables, so a later bind or unbind can remove them.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.databinding.ItemListNewTrackCardBinding
import com.cyvafen.babytracker.trackerhome.TrackHomeUiAction
import com.cyvafen.model.track.Checkable
import com.cyvafen.model.track.Feedable
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.getCurrentTimeValueFromDate
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * latestCheck supplies everything shown: its category picks the title, color and layout branch,
 * and its checkable or displayedAt fields supply the values. disposables belongs to the caller and
 * is shared across items. userLanguage is only compared with "pt".
 */
class ItemAddTrackCarousel(
    private val latestCheck: TrackResponse,
    private val uiActionListener: (TrackHomeUiAction) -> Unit,
    private val disposables: CompositeDisposable,
    private val userLanguage: String
) : BindableItem<ItemListNewTrackCardBinding>() {

    companion object {
        /**
         * Shown instead of a time or duration when the source date string is null or empty.
         */
        private val EMPTY_VALUE = R.string.track_home_empty_value

        private val BREAST_FEED_RES =
            R.string.breast_feed_label
        private val MIN_RES =
            R.string.min_label
        private val BOTTLE_FEED_RES =
            R.string.bottle_feed_label

        private val LAST_TIME_RES =
            R.string.track_home_last_time_label
        private val WAKE_WINDOW =
            R.string.track_home_wake_window
        private val LAST_FEED_RES =
            R.string.track_home_last_feed_label
        private val LAST_SLEPT_FOR_RES =
            R.string.track_home_slept_for_label
        private val LAST_DURATION_RES =
            R.string.track_home_last_duration_value
        private val LAST_DURATION_SECONDS_RES =
            R.string.track_home_last_duration_seconds_value
        private val LAST_ONE_DAY_DURATION_RES =
            R.string.track_home_day_wake_window_value
        private val LAST_DAYS_DURATION_RES =
            R.string.track_home_days_wake_window_value
        private val LAST_DAYS_AGO =
            R.string.track_home_last_days_duration_value
        private val LAST_DAY_AGO =
            R.string.track_home_last_day_duration_value

        /**
         * The wake-window day labels reuse the duration day resources, so editing either string
         * changes both texts.
         */
        private val LAST_DAY_WAKE_WINDOW = LAST_ONE_DAY_DURATION_RES
        private val LAST_DAYS_WAKE_WINDOW = LAST_DAYS_DURATION_RES

        private val LAST_HR_AGO_RES =
            R.string.track_home_last_hr_value
        private val LAST_HR_MIN_AGO_RES =
            R.string.track_home_last_min_value

        /**
         * Likewise, the hour-and-minute and under-a-minute wake-window labels reuse the
         * sleep-duration resources.
         */
        private val LAST_HR_MIN_WAKE_WINDOW_RES =
            LAST_DURATION_RES
        private val LAST_MIN_SEC_WAKE_WINDOW_RES =
            LAST_DURATION_SECONDS_RES

        private val HEIGHT_RES =
            R.string.height_label
        private val WEIGHT_RES =
            R.string.weight_label
        private val HEAD_RES =
            R.string.head_circumference_label
    }

    /**
     * Holds the two subscriptions from the latest bind so they can be taken out of the shared set.
     * It is empty before the first bind and after unbind.
     */
    private var clickDisposables: List<Disposable> = emptyList()

    override fun getLayout() = R.layout.item_list_new_track_card

    override fun initializeViewBinding(view: View): ItemListNewTrackCardBinding =
        ItemListNewTrackCardBinding.bind(view)

    override fun bind(viewBinding: ItemListNewTrackCardBinding, position: Int) {
        // Captured by both click lambdas, so the action carries the category id this item was
        // bound with.
        val trackTypeId = latestCheck.category.id

        viewBinding.tvTitle.text = latestCheck.category.name

        // getCardColor parses the same hex value for both the card background and the add button's
        // icon tint. The hex is accepted with or without a leading '#'.
        latestCheck.category.color?.let { color ->
            viewBinding.cardLastCheck.setCardBackgroundColor(getCardColor(color))
            viewBinding.btnAddTrack.iconTint = ColorStateList.valueOf(getCardColor(color))
        }

        validateDesignByType(trackTypeId, viewBinding)

        // The whole card and the add button send the same action. Each bind replaces this item's
        // earlier subscriptions; unbind releases them, or the caller clearing the set does.
        clickDisposables.forEach { disposables.remove(it) }
        clickDisposables = listOf(
            viewBinding.root.click().subscribe {
                uiActionListener.invoke(TrackHomeUiAction.LaunchAddNewTrack(trackTypeId))
            }.addTo(disposables),
            viewBinding.btnAddTrack.click().subscribe {
                uiActionListener.invoke(TrackHomeUiAction.LaunchAddNewTrack(trackTypeId))
            }.addTo(disposables)
        )
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemListNewTrackCardBinding>) {
        // CompositeDisposable.remove also disposes what it removes, so the old click listeners
        // stop firing before the view is released.
        clickDisposables.forEach { disposables.remove(it) }
        clickDisposables = emptyList()
        super.unbind(viewHolder)
    }

    private fun validateDesignByType(
        trackTypeId: Int,
        viewBinding: ItemListNewTrackCardBinding
    ) {
        // Row 1 and rows 3 and 4 are reset here, because a reused view may still carry them from
        // another type or from an empty card. An unmatched type id leaves the other metric rows as
        // they are.
        viewBinding.tvMetricLabel1.isVisible = true
        viewBinding.tvMetricValue1.isVisible = true
        viewBinding.tvMetricLabel3.isGone = true
        viewBinding.tvMetricValue3.isGone = true
        viewBinding.tvMetricLabel4.isGone = true
        viewBinding.tvMetricValue4.isGone = true
        // Each branch writes its own labels and values over the reset done above.
        when (trackTypeId) {
            BabyTrackOption.Feed.typeId -> {
                loadFeedUi(viewBinding)
            }

            BabyTrackOption.Sleep.typeId -> {
                loadSleepUi(viewBinding)
            }
            BabyTrackOption.Growth.typeId -> {
                loadGrowthUi(viewBinding)
            }
            BabyTrackOption.Note.typeId -> {
                loadNoteUi(viewBinding)
            }
        }
    }

    private fun loadFeedUi(viewBinding: ItemListNewTrackCardBinding) {
        // Row 1 shows the time since the entry was displayed. Row 2 shows the feed amount and is
        // only written when feedable is non-null.
        val ctx = viewBinding.root.context

        viewBinding.tvMetricLabel1.text = ctx.getString(LAST_TIME_RES)
        viewBinding.tvMetricLabel2.text = ctx.getString(LAST_FEED_RES)

        viewBinding.tvMetricValue1.text =
            getFriendlyDateTime(ctx, latestCheck.displayedAt)

        latestCheck.checkable.feedable?.let {
            viewBinding.tvMetricValue2.text = getFeedValueByType(ctx, it)
        }
    }

    private fun getFeedValueByType(ctx: Context, feedable: Feedable): String {
        // Only the exact type "breastfeed" is shown as a duration. Every other type is formatted
        // as a bottle amount.
        return if ("breastfeed" == feedable.type) {
            val duration = feedable.duration
            val breastfeedText = ctx.getString(BREAST_FEED_RES)
            val minText = ctx.getString(MIN_RES)

            // MIN_RES is used as the format string, with the duration as its argument.
            val feedValue = String.format(minText, duration)

            "$breastfeedText $feedValue"
        } else {
            // The unit symbol is lowercased before the check, so "OZ" also selects ozAmount. Any
            // other unit selects mlAmount; a missing unit is shown as "ml".
            val measurementUnit = feedable.originalMeasurement?.symbol?.lowercase()
            // For example, mlAmount 120.5 with no unit and userLanguage "pt" gives "120,5 ml",
            // which follows the bottle label.
            val quantity = if ("oz" == measurementUnit) {
                "${replaceDotForCommaInPT(feedable.ozAmount)} $measurementUnit"
            } else {
                "${replaceDotForCommaInPT(feedable.mlAmount)} ${measurementUnit ?: "ml"}"
            }
            val bottleFeedText = ctx.getString(BOTTLE_FEED_RES)

            "$bottleFeedText $quantity"
        }
    }

    private fun getFriendlyDateTime(
        ctx: Context,
        dateString: String?,
        isWakeWindow: Boolean = false
    ): String {

        if (dateString.isNullOrEmpty()) {
            return ctx.getString(EMPTY_VALUE)
        }

        // Both dates are rendered with the same minute-precision pattern that
        // getLegacyDateDifference parses by default. The difference therefore ignores seconds, and
        // the two patterns must stay identical.
        val currentDate = Date().getCurrentTimeValueFromDate(
            pattern = "dd MMM yyy H:mm"
        )
        val fromDate = dateString.convertToDate().getCurrentTimeValueFromDate(
            pattern = "dd MMM yyy H:mm"
        )

        return getLegacyDateDifference(
            ctx, currentDate, fromDate, isWakeWindow = isWakeWindow
        )
    }

    // Formats the elapsed time between two formatted dates as a relative label.
    private fun getLegacyDateDifference(
        ctx: Context,
        date1: String,
        date2: String,
        outputPattern: String = "dd MMM yyy H:mm",
        locale: Locale = Locale.getDefault(),
        isWakeWindow: Boolean = false
    ): String {

        // parse throws ParseException if a string does not match outputPattern in this locale.
        val dateFormat = SimpleDateFormat(outputPattern, locale)
        val d1 = dateFormat.parse(date1)
        val d2 = dateFormat.parse(date2)

        var different: Long = 0

        if (d2 != null && d1 != null) {
            // d1 is now and d2 the earlier entry, so a past entry gives a positive difference in
            // milliseconds.
            different = d1.time - d2.time
            val secondsInMilli: Long = 1000

            val elapsedSeconds = different / secondsInMilli
            val elapsedMinutes = elapsedSeconds / 60
            val elapsedHours = elapsedMinutes / 60
            val elapsedDays = elapsedHours / 24

            // These are the hours left after whole days and the minutes left after whole hours.
            // For example, 65 minutes gives elapsedHours 1, elapsedDays 0, calculatedHour 1 and
            // calculatedMin 5. 50 hours instead gives elapsedDays 2, which takes the plural days
            // branch.
            val calculatedHour = elapsedHours - 24 * elapsedDays
            val calculatedMin = elapsedMinutes - 60 * elapsedHours

            // The wake-window and "ago" branches share the same thresholds and differ only in
            // which string resources they format.
            return if (isWakeWindow) {
                if (elapsedDays > 0) {
                    if (elapsedDays == 1.toLong()) {
                        String.format(ctx.getString(LAST_DAY_WAKE_WINDOW), elapsedDays)
                    } else {
                        String.format(ctx.getString(LAST_DAYS_WAKE_WINDOW), elapsedDays)
                    }
                } else {
                    // Under one minute, and any zero or negative difference, falls through to a
                    // fixed string that takes no arguments.
                    if (calculatedMin > 0 || calculatedHour > 0) {
                        String.format(
                            ctx.getString(LAST_HR_MIN_WAKE_WINDOW_RES),
                            calculatedHour.toString(),
                            calculatedMin.toString()
                        )
                    } else {
                        ctx.getString(LAST_MIN_SEC_WAKE_WINDOW_RES)
                    }
                }
            } else {
                if (elapsedDays > 0) {
                    if (elapsedDays == 1.toLong()) {
                        String.format(ctx.getString(LAST_DAY_AGO), elapsedDays)
                    } else {
                        String.format(ctx.getString(LAST_DAYS_AGO), elapsedDays)
                    }
                } else {
                    if (calculatedMin > 0 || calculatedHour > 0) {
                        String.format(
                            ctx.getString(LAST_HR_AGO_RES),
                            calculatedHour.toString(),
                            calculatedMin.toString()
                        )
                    } else {
                        ctx.getString(LAST_HR_MIN_AGO_RES)
                    }
                }
            }
        }

        // Reached only when either parse returns null.
        return ""
    }

    private fun loadSleepUi(viewBinding: ItemListNewTrackCardBinding) {
        val ctx = viewBinding.root.context

        viewBinding.tvMetricLabel1.text = ctx.getString(WAKE_WINDOW)
        viewBinding.tvMetricLabel2.text = ctx.getString(LAST_SLEPT_FOR_RES)

        // The wake window is measured from when the sleep ended up to now. Row 2 is the sleep's
        // own length, from startedAt to endedAt.
        viewBinding.tvMetricValue1.text =
            getFriendlyDateTime(ctx, latestCheck.checkable.endedAt, isWakeWindow = true)

        viewBinding.tvMetricValue2.text =
            getDurationTime(ctx, latestCheck.checkable.startedAt, latestCheck.checkable.endedAt)
    }

    private fun getDurationTime(ctx: Context, dateFrom: String?, dateTo: String?): String {

        return if (dateFrom.isNullOrEmpty() || dateTo.isNullOrEmpty()) {
            ctx.getString(EMPTY_VALUE)
        } else {
            // Both strings are non-empty here, because the branch above handles either one being
            // missing.
            getDuration(ctx, dateFrom.convertToDate(), dateTo.convertToDate())
        }
    }

    private fun getDuration(ctx: Context, date1: Date, date2: Date): String {

        // Positive when dateTo is after dateFrom. Integer division then truncates each unit toward
        // zero.
        val different: Long = date2.time - date1.time
        val secondsInMilli: Long = 1000

        val elapsedSeconds = different / secondsInMilli
        val elapsedMinutes = elapsedSeconds / 60
        val elapsedHours = elapsedMinutes / 60
        val elapsedDays = elapsedHours / 24

        var elapsedTime = elapsedHours
        var calculatedMin: Long = 0

        // With zero days, the subtraction changes nothing and calculatedMin becomes the minutes
        // within the hour. For example, 450 minutes gives elapsedTime 7 and calculatedMin 30,
        // which are formatted into LAST_DURATION_RES. With one or more days, calculatedMin stays 0
        // and the day branch below is used.
        if (elapsedDays == 0.toLong()) {
            elapsedTime -= 24 * elapsedDays
            calculatedMin = elapsedMinutes - 60 * elapsedTime
        }

        return if (elapsedDays > 0) {
            if (elapsedDays == 1.toLong()) {
                String.format(
                    ctx.getString(LAST_ONE_DAY_DURATION_RES), elapsedDays.toString()
                )
            } else {
                String.format(
                    ctx.getString(LAST_DAYS_DURATION_RES), elapsedDays.toString()
                )
            }
        } else {
            if (elapsedTime < 24) {
                String.format(
                    ctx.getString(LAST_DURATION_RES),
                    elapsedTime.toString(), calculatedMin.toString()
                )
            } else {
                String.format(
                    ctx.getString(LAST_DURATION_SECONDS_RES),
                    elapsedDays.toString(), elapsedTime.toString(), calculatedMin.toString()
                )
            }
        }
    }

    /**
     * Rows 3 and 4, hidden by validateDesignByType, are shown again here. The row order is time,
     * weight, height and head circumference.
     */
    private fun loadGrowthUi(viewBinding: ItemListNewTrackCardBinding) {
        val ctx = viewBinding.root.context

        viewBinding.tvMetricLabel3.isVisible = true
        viewBinding.tvMetricValue3.isVisible = true
        viewBinding.tvMetricLabel4.isVisible = true
        viewBinding.tvMetricValue4.isVisible = true

        viewBinding.tvMetricLabel1.text = ctx.getString(LAST_TIME_RES)
        viewBinding.tvMetricValue1.text =
            getFriendlyDateTime(ctx, latestCheck.displayedAt)

        viewBinding.tvMetricLabel2.text = ctx.getString(WEIGHT_RES)
        viewBinding.tvMetricValue2.text = getWeightValue(latestCheck.checkable)

        viewBinding.tvMetricLabel3.text = ctx.getString(HEIGHT_RES)
        viewBinding.tvMetricValue3.text = getHeightValue(latestCheck.checkable)

        viewBinding.tvMetricLabel4.text = ctx.getString(HEAD_RES)
        viewBinding.tvMetricValue4.text = getHeadValue(latestCheck.checkable)
    }

    private fun loadNoteUi(viewBinding: ItemListNewTrackCardBinding) {
        val ctx = viewBinding.root.context

        // A note has no label in row 1. Its value row shows the note title, and row 2 shows the
        // relative time.
        viewBinding.tvMetricLabel1.isGone = true
        viewBinding.tvMetricValue1.isVisible = true

        viewBinding.tvMetricValue1.text = latestCheck.checkable.title
        viewBinding.tvMetricLabel2.text = ctx.getString(LAST_TIME_RES)
        viewBinding.tvMetricValue2.text =
            getFriendlyDateTime(ctx, latestCheck.displayedAt)
    }

    private fun getHeightValue(checkable: Checkable): String {
        // The symbol is lowercased before the check, so "IN" also selects inHeight. Any other
        // symbol selects cmHeight and is appended as lowercased.
        val measurementUnit = checkable.originalHeightMeasurement?.symbol.toString().lowercase()
        return if ("in" == measurementUnit) {
            "${replaceDotForCommaInPT(checkable.inHeight)} $measurementUnit"
        } else {
            "${replaceDotForCommaInPT(checkable.cmHeight)} $measurementUnit"
        }
    }

    private fun getHeadValue(checkable: Checkable): String {
        val measurementUnit =
            checkable.originalHeadCircumferenceMeasurement?.symbol.toString().lowercase()
        return if ("in" == measurementUnit) {
            "${replaceDotForCommaInPT(checkable.inHeadCircumference)} $measurementUnit"
        } else {
            "${replaceDotForCommaInPT(checkable.cmHeadCircumference)} $measurementUnit"
        }
    }

    private fun getWeightValue(checkable: Checkable): String {
        val measurementUnit = checkable.originalWeightMeasurement?.symbol.toString().lowercase()
        // "lb" selects lbWeight, and every other symbol selects kgWeight. For example, kgWeight
        // 3.45 with symbol "KG" and an English userLanguage gives "3.45 kg".
        return if ("lb" == measurementUnit) {
            "${replaceDotForCommaInPT(checkable.lbWeight)} $measurementUnit"
        } else {
            "${replaceDotForCommaInPT(checkable.kgWeight)} $measurementUnit"
        }
    }

    /**
     * Only the exact value "pt" switches the decimal separator, so 3.5 is shown as "3,5". Other
     * language codes keep the dot.
     */
    private fun replaceDotForCommaInPT(string: Double?): String =
        if (userLanguage == "pt") {
            string.toString().replace(".", ",")
        } else {
            string.toString()
        }

    private fun getCardColor(hex: String): Int {
        // Color.parseColor throws IllegalArgumentException when the resulting string is not a
        // recognized color.
        val hexColor = if (hex.startsWith("#")) hex else "#$hex"
        return Color.parseColor(hexColor)
    }
}
