/*
 * Renders one past track entry as a row in a Groupie-backed list and turns a tap on the row into
 * an OpenTrackDetail action. On each bind, the track's category id picks one of four text builders
 * (feed, sleep, growth or note), which fill tvInfo and tvDate. The same id also picks the colour
 * of the side strip. Numbers get a comma decimal separator when language is "pt", and dates and
 * times go through the app-language formatting helpers. The click subscription is held in a field
 * and also kept in the caller's CompositeDisposable; bind replaces it and unbind removes it.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.databinding.ItemListHistoricalBinding
import com.cyvafen.babytracker.trackerhome.TrackHomeUiAction
import com.cyvafen.model.common.Gender
import com.cyvafen.model.track.Feedable
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.cyvafen.utilities.formatTo
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The caller owns disposables, so clearing that composite from outside also stops this row's
 * clicks. Every action this row produces goes to uiActionListener, and language is compared only
 * against "pt".
 */
class ItemHistoricalTrack(
    private val track: TrackResponse,
    private val babyName: String,
    private val babyGender: Gender,
    private val language: String,
    private val uiActionListener: (TrackHomeUiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemListHistoricalBinding>() {

    /**
     * String and colour resource ids used by the text builders. The duration strings take hours
     * and minutes, or a day count. The date strings take two values (date, time), three (date,
     * start time, end time) or four (start date and time, end date and time).
     */
    companion object {
        /**
         * Used for any category id outside the four known options, and when an option's colour is
         * null.
         */
        @ColorRes
        private val DEFAULT_COLOR = color.newCyvafenBlue

        @StringRes
        private val BREASTFEED_RES = R.string.historical_breastfeed

        @StringRes
        private val BOTTLEFEED_RES = R.string.historical_bottlefeed

        @StringRes
        private val SLEEP_RES = R.string.historical_slept_for

        @StringRes
        private val GROWTH_ALL_HISTORICAL_RES = R.string.historical_growth_all

        @StringRes
        private val GROWTH_HEIGHT_RES = R.string.historical_growth_height

        @StringRes
        private val GROWTH_WEIGHT_RES = R.string.historical_growth_weight

        @StringRes
        private val GROWTH_HEAD_RES = R.string.historical_growth_head

        @StringRes
        private val GROWTH_HEIGHT_WEIGHT_RES = R.string.historical_growth_height_weight

        @StringRes
        private val GROWTH_HEIGHT_HEAD_RES = R.string.historical_growth_height_head

        @StringRes
        private val GROWTH_WEIGHT_HEAD_RES = R.string.historical_growth_weight_head

        @StringRes
        private val LAST_DURATION_RES = R.string.track_home_last_duration_value

        @StringRes
        private val LAST_ONE_DAY_DURATION_RES = R.string.track_home_day_wake_window_value

        @StringRes
        private val LAST_DAYS_DURATION_RES = R.string.track_home_days_wake_window_value

        @StringRes
        private val DATE_TIME_TWO_VALUES_RES = R.string.track_home_two_values

        @StringRes
        private val SAME_DATE_VALUES_RES = R.string.track_home_same_date_values

        @StringRes
        private val DIFFERENT_DATE_VALUES_RES = R.string.track_home_different_date_values
    }

    /**
     * The live click subscription for the currently bound view; null while the item is unbound.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long {
        return track.id.toLong()
    }

    /**
     * Groupie uses this during diffing to decide whether two items are the same row. The whole
     * track is compared, not only its id, so a track whose contents change counts as a different
     * item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is ItemHistoricalTrack) other.track == track else false
    }

    override fun getLayout() = R.layout.item_list_historical

    override fun initializeViewBinding(view: View): ItemListHistoricalBinding {
        return ItemListHistoricalBinding.bind(view)
    }

    override fun bind(viewBinding: ItemListHistoricalBinding, position: Int) {
        // Texts are filled before the strip colour. A category id outside the four known options
        // leaves tvInfo and tvDate holding whatever they held before.
        validateDesignByType(track.category.id, viewBinding)
        with(viewBinding) {
            ivTrackColor.setBackgroundColor(getColorByTypeId(root.context, track.category.id))

            // Every bind adds a click subscription to the shared composite. It is removed and
            // disposed when the row is unbound.
            clickDisposable?.let { disposables.remove(it) }
            // The previous subscription is removed first, so a second bind without an unbind in
            // between still leaves exactly one listener. Each click sends the track this item was
            // built with.
            clickDisposable = root.click().subscribeBy {
                uiActionListener(TrackHomeUiAction.OpenTrackDetail(track))
            }.addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemListHistoricalBinding>) {
        // CompositeDisposable.remove also disposes the subscription, so the view stops delivering
        // clicks to this item.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    private fun validateDesignByType(id: Int, binding: ItemListHistoricalBinding) {
        when (id) {
            BabyTrackOption.Feed.typeId -> {
                loadFeedUi(binding)
            }
            BabyTrackOption.Sleep.typeId -> {
                loadSleepUi(binding)
            }
            BabyTrackOption.Growth.typeId -> {
                loadGrowthUi(binding)
            }
            BabyTrackOption.Note.typeId -> {
                loadNoteUi(binding)
            }
        }
    }

    /**
     * Notes show the checkable title, then the displayed date and its time in "H:mm" (24-hour
     * clock, hour without a leading zero).
     */
    private fun loadNoteUi(binding: ItemListHistoricalBinding) {
        val context = binding.root.context
        binding.tvInfo.text = track.checkable.title.toString()
        val displayedAtDate = track.displayedAt
        binding.tvDate.text = String.format(
            context.getString(DATE_TIME_TWO_VALUES_RES),
            convertToDate(displayedAtDate)
                .formatAppLanguageTo(context.getString(TrackConstants.SHORT_DATE_TIME_FORMAT), language = language),
            convertToDate(displayedAtDate).formatAppLanguageTo("H:mm", language = language)
        )
    }

    /**
     * Builds the growth sentence from up to three measures. Each measure comes back as a value and
     * its symbol, or as null when its unit symbol is missing or the value is zero.
     */
    private fun loadGrowthUi(binding: ItemListHistoricalBinding) {
        val context = binding.root.context
        with(track) {
            val displayedAtDate = displayedAt
            binding.tvDate.text = String.format(
                context.getString(DATE_TIME_TWO_VALUES_RES),
                convertToDate(displayedAtDate)
                    .formatAppLanguageTo(
                        context.getString(TrackConstants.SHORT_DATE_TIME_FORMAT),
                        language = language
                    ),
                convertToDate(displayedAtDate).formatAppLanguageTo(
                    "H:mm",
                    language = language
                )
            )

            val height = getHeightValue()
            val weight = getWeightValue()
            val head = getHeadValue()
            val heightValue = height?.first
            val weightValue = weight?.first
            val headValue = head?.first

            // These strings are built even for absent measures, where they read "null null". They
            // are only used in the branches where the matching value is non-null.
            val heightValueWithSymbol = "${replaceDotForCommaInPT(heightValue)} ${height?.second}"
            val weightValueWithSymbol = "${replaceDotForCommaInPT(weightValue)} ${weight?.second}"
            val headValueWithSymbol = "${replaceDotForCommaInPT(headValue)} ${head?.second}"

            // Precedence runs from all three measures, to the pairs height+weight, height+head and
            // weight+head, down to a single measure. For example, height 65.5 cm, weight 0 kg and
            // head 42 cm make weight null, so the height+head string is chosen. The height+weight
            // and single-measure texts pass through TextFormatter with the baby's gender; the
            // others are formatted directly.
            val info: String? = if (heightValue != null && weightValue != null && headValue != null) {
                String.format(
                    context.getString(GROWTH_ALL_HISTORICAL_RES),
                    babyName,
                    heightValueWithSymbol,
                    weightValueWithSymbol,
                    headValueWithSymbol
                )
            } else if (heightValue != null && weightValue != null) {
                TextFormatter.from(
                    context,
                    context.getString(
                        GROWTH_HEIGHT_WEIGHT_RES,
                        babyName,
                        heightValueWithSymbol,
                        weightValueWithSymbol
                    )
                ).setGender(babyGender)
                    .format()
            } else if (heightValue != null && headValue != null) {
                String.format(
                    context.getString(GROWTH_HEIGHT_HEAD_RES),
                    babyName,
                    heightValueWithSymbol,
                    headValueWithSymbol
                )
            } else if (weightValue != null && headValue != null) {
                String.format(
                    context.getString(GROWTH_WEIGHT_HEAD_RES),
                    babyName,
                    weightValueWithSymbol,
                    headValueWithSymbol
                )
            } else if (heightValue != null) {
                TextFormatter.from(
                    context,
                    context.getString(GROWTH_HEIGHT_RES, babyName, heightValueWithSymbol)
                ).setGender(babyGender)
                    .format()
            } else if (weightValue != null) {
                TextFormatter.from(
                    context,
                    context.getString(
                        GROWTH_WEIGHT_RES,
                        babyName,
                        weightValueWithSymbol
                    )
                ).setGender(babyGender)
                    .format()
            } else if (headValue != null) {
                TextFormatter.from(
                    context,
                    context.getString(GROWTH_HEAD_RES, babyName, headValueWithSymbol)
                ).setGender(babyGender)
                    .format()
            } else {
                null
            }

            // When no measure is usable, tvInfo is cleared.
            if (info != null) {
                binding.tvInfo.text = info
            } else {
                binding.tvInfo.text = ""
            }
        }
    }

    /**
     * Picks the inch value when the original head symbol is "in" in any letter case, and the
     * centimetre value for any other symbol. No symbol, or a zero value, gives null. The returned
     * symbol keeps its original case, so "IN" is displayed as "IN".
     */
    private fun getHeadValue(): Pair<Double?, String>? {
        var head: Pair<Double?, String>? = null
        with(track.checkable) {
            val value = this.originalHeadCircumferenceMeasurement?.symbol
            if (value != null) {
                when (value.lowercase(Locale.ROOT)) {
                    "in" -> {
                        if (this.inHeadCircumference != 0.0) {
                            head = Pair(this.inHeadCircumference, value)
                        }
                    }
                    else -> {
                        if (this.cmHeadCircumference != 0.0) {
                            head = Pair(this.cmHeadCircumference, value)
                        }
                    }
                }
            }
        }
        return head
    }

    /**
     * Same rule as the head value: "lb" in any case selects lbWeight and any other symbol selects
     * kgWeight. A missing symbol or a zero weight gives null.
     */
    private fun getWeightValue(): Pair<Double?, String>? {
        var weight: Pair<Double?, String>? = null
        with(track.checkable) {
            val value = this.originalWeightMeasurement?.symbol
            if (value != null) {
                when (value.lowercase(Locale.ROOT)) {
                    "lb" -> {
                        if (this.lbWeight != 0.0) {
                            weight = Pair(this.lbWeight, value)
                        }
                    }
                    else -> {
                        if (this.kgWeight != 0.0) {
                            weight = Pair(this.kgWeight, value)
                        }
                    }
                }
            }
        }
        return weight
    }

    /**
     * "in" selects inHeight and any other symbol selects cmHeight. A missing symbol or a zero
     * height gives null, which removes height from the growth sentence.
     */
    private fun getHeightValue(): Pair<Double?, String>? {
        var height: Pair<Double?, String>? = null
        with(track.checkable) {
            val value = this.originalHeightMeasurement?.symbol
            if (value != null) {
                when (value.lowercase(Locale.ROOT)) {
                    "in" -> {
                        if (this.inHeight != 0.0) {
                            height = Pair(this.inHeight, value)
                        }
                    }
                    else -> {
                        if (this.cmHeight != 0.0) {
                            height = Pair(this.cmHeight, value)
                        }
                    }
                }
            }
        }
        return height
    }

    /**
     * Uses Kotlin's toString on the Double, so 65.5 becomes "65,5" for "pt" and stays "65.5"
     * otherwise. A null value becomes the text "null".
     */
    private fun replaceDotForCommaInPT(value: Double?) =
        if (language == "pt") value.toString().replace(".", ",") else value.toString()

    /**
     * tvInfo always gets the sleep sentence, with an empty duration when either timestamp is
     * missing. tvDate is written either by validateAgeRangeDate or by the clearing branch.
     */
    private fun loadSleepUi(binding: ItemListHistoricalBinding) {
        val context = binding.root.context
        val timeDuration: String
        val startedAt: String? = track.checkable.startedAt
        val endedAt: String? = track.checkable.endedAt

        // If either end is missing, the duration is empty and tvDate is cleared for this row.
        if (startedAt != null && endedAt != null) {
            timeDuration = getDuration(context, startedAt, endedAt)
            endedAt.let {
                validateAgeRangeDate(binding, startedAt, it)
            }
        } else {
            timeDuration = ""
            binding.tvDate.text = ""
        }
        binding.tvInfo.text = String.format(context.getString(SLEEP_RES), babyName, timeDuration)
    }

    /**
     * Chooses between the same-day and different-day date strings by comparing both instants
     * formatted as "MMMM dd". The same-day string shows the date once with both times; the other
     * shows the full date and time for each end.
     */
    private fun validateAgeRangeDate(binding: ItemListHistoricalBinding, startedAt: String, endedAt: String) {
        val context = binding.root.context
        val label: String
        val labelTime: String
        if (convertToDate(startedAt).formatTo("MMMM dd") ==
            convertToDate(endedAt).formatTo("MMMM dd")
        ) {
            label = context.resources.getString(SAME_DATE_VALUES_RES)
            labelTime = String.format(
                label,
                convertToDate(startedAt)
                    .formatAppLanguageTo(context.getString(TrackConstants.SHORT_DATE_TIME_FORMAT), language = language),
                convertToDate(startedAt).formatAppLanguageTo("H:mm", language = language),
                convertToDate(endedAt).formatAppLanguageTo("H:mm", language = language)
            )
        } else {
            label = context.resources.getString(DIFFERENT_DATE_VALUES_RES)
            labelTime = String.format(
                label,
                convertToDate(startedAt)
                    .formatAppLanguageTo(context.getString(TrackConstants.SHORT_DATE_TIME_FORMAT), language = language),
                convertToDate(startedAt).formatAppLanguageTo("H:mm", language = language),
                convertToDate(endedAt)
                    .formatAppLanguageTo(context.getString(TrackConstants.SHORT_DATE_TIME_FORMAT), language = language),
                convertToDate(endedAt).formatAppLanguageTo("H:mm", language = language)
            )
        }
        binding.tvDate.text = labelTime
    }

    /**
     * The feed text comes from getFeedInfoByType, and tvDate shows the displayed date and "H:mm"
     * time.
     */
    private fun loadFeedUi(binding: ItemListHistoricalBinding) {
        with(track) {
            val context = binding.root.context
            binding.tvInfo.text = getFeedInfoByType(context, this.checkable.feedable)

            val displayedAtDate = displayedAt
            val label: String = context.resources.getString(DATE_TIME_TWO_VALUES_RES)
            val labelTime: String = String.format(
                label,
                convertToDate(displayedAtDate)
                    .formatAppLanguageTo(context.getString(TrackConstants.SHORT_DATE_TIME_FORMAT), language = language),
                convertToDate(displayedAtDate).formatAppLanguageTo("H:mm", language = language)
            )
            binding.tvDate.text = labelTime
        }
    }

    @ColorInt
    private fun getColorByTypeId(context: Context, id: Int): Int {
        @ColorRes
        val colorRes: Int? = when (id) {
            BabyTrackOption.Sleep.typeId -> BabyTrackOption.Sleep.color
            BabyTrackOption.Feed.typeId -> BabyTrackOption.Feed.color
            BabyTrackOption.Growth.typeId -> BabyTrackOption.Growth.color
            BabyTrackOption.Note.typeId -> BabyTrackOption.Note.color
            else -> DEFAULT_COLOR
        }
        return ContextCompat.getColor(context, colorRes ?: DEFAULT_COLOR)
    }

    /**
     * A null feedable, or one whose type is exactly "breastfeed", gives the breastfeed sentence.
     * Any other type is shown as a bottle feed with an amount; for example, ozAmount 4.5 with
     * symbol "OZ" and language "pt" gives "4,5 oz".
     */
    private fun getFeedInfoByType(context: Context, feedable: Feedable?): String {
        val resources = context.resources
        return if (feedable != null) {
            when (feedable.type) {
                "breastfeed" -> String.format(resources.getString(BREASTFEED_RES), babyName)
                else -> {
                    // Only "oz" selects ozAmount. Every other or missing symbol selects mlAmount;
                    // a given symbol is printed lowercased and a missing one as "ml".
                    val measurementType =
                        feedable.originalMeasurement?.symbol?.lowercase(Locale.ROOT)
                    val feedValue =
                        if (measurementType == "oz") {
                            "${replaceDotForCommaInPT(feedable.ozAmount)} $measurementType"
                        } else {
                            "${replaceDotForCommaInPT(feedable.mlAmount)} ${measurementType ?: "ml"}"
                        }
                    String.format(resources.getString(BOTTLEFEED_RES), babyName, feedValue)
                }
            }
        } else {
            String.format(resources.getString(BREASTFEED_RES), babyName)
        }
    }

    /**
     * Both timestamps must match "yyyy-MM-dd'T'HH:mm:ss.SSS". SimpleDateFormat.parse throws
     * ParseException on text that does not match. Seconds are dropped by integer division.
     */
    private fun getDuration(context: Context, startedAt: String, endedAt: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS", Locale.getDefault())
        val date1 = format.parse(startedAt)
        val date2 = format.parse(endedAt)
        if (date2 != null && date1 != null) {
            val mills = date2.time - date1.time
            val secDateDiff = mills / 1000
            val totalMinutes = secDateDiff / 60
            var hours = totalMinutes / 60
            val numberOfDays = hours / 24
            var min = 0L
            // Minutes are only shown when the duration is shorter than a day
            if (numberOfDays == 0L) {
                min = totalMinutes - hours * 60
                hours -= 24 * numberOfDays
            }

            // With zero days, hours is always below 24 and the first branch runs. From 24 hours
            // up, hours is at least 24: a span of 24 to 47 hours yields the one-day string with
            // "1", and 50 hours yields the days string with "2".
            return if (hours < 24) {
                String.format(context.getString(LAST_DURATION_RES), "$hours", "$min")
            } else if (numberOfDays == 1L) {
                String.format(context.getString(LAST_ONE_DAY_DURATION_RES), "$numberOfDays")
            } else {
                String.format(context.getString(LAST_DAYS_DURATION_RES), "$numberOfDays")
            }
        }
        return ""
    }
}
