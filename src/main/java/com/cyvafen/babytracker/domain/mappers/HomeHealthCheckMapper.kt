/*
 * Turns a health-check dashboard response into one summary row per known tracker category, each
 * with a short localized text and the selected flag set. transformToTrackers picks a builder for
 * each category by its name. The feed, diaper, growth, pump and solids builders pass their server
 * timestamps through formatDateLabel, while sleep only formats the wake window. Feed and pump also
 * read the response's last-measurement symbol to set the metric flag, which is true when that
 * symbol is absent. Missing data gives the placeholder "---" instead of an error, except feed,
 * which falls back to an empty text when it has no entry at all.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.babytracker.utils.extension.isSymbolMetricSystem
import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails
import com.cyvafen.model.track.v2.HealthCheckDashboardResponse
import com.cyvafen.utilities.formatToTime
import com.cyvafen.utilitiesandroid.ResourceProvider
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.app.isSameDay
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The result keeps the response's category order. Null entries and names outside the six handled
 * ones are dropped, and a null category list gives an empty list.
 */
fun transformToTrackers(
    data: HealthCheckDashboardResponse,
    resourceProvider: ResourceProvider,
    locale: Locale
): List<BabyTrackOptionWithDetails> {
    return data.categories?.filterNotNull()?.mapNotNull {
        when (it.categoryName) {
            "feed" -> toFeedDetails(
                it,
                data.lastFeedMeasurement,
                resourceProvider,
                locale
            )

            "diaper" -> toDiaperDetails(
                it,
                resourceProvider,
                locale
            )

            "growth" -> toGrowthDetails(
                it,
                resourceProvider,
                locale
            )

            "solids" -> toSolidsDetails(
                it,
                resourceProvider,
                locale
            )

            "pump" -> toPumpDetails(
                it,
                data.lastPumpMeasurement,
                resourceProvider,
                locale
            )

            "sleep" -> toSleepDetails(
                it
            )

            else -> null
        }
    } ?: emptyList()
}

/**
 * Shows the wake window split into hours, minutes and seconds; when formatToTime returns null the
 * row reads "---".
 */
private fun toSleepDetails(category: HealthCheckDashboardResponse.Category) = with(BabyTrackOption) {
    BabyTrackOption.Sleep.toOptionWithDetails(
        details = formatToTime(
            hours = category.wakeWindow?.hours,
            minutes = category.wakeWindow?.minutes,
            seconds = category.wakeWindow?.seconds
        ) ?: "---",
        selected = true
    )
}

/**
 * Picks whichever of the bottle or breast entry started last and labels it. A breast entry uses
 * the two-value format (date, feed type); a bottle entry uses the three-value format (date, amount
 * with unit, feed type).
 */
private fun toFeedDetails(
    category: HealthCheckDashboardResponse.Category,
    measurement: HealthCheckDashboardResponse.LastFeedMeasurement?,
    provider: ResourceProvider,
    locale: Locale
): BabyTrackOptionWithDetails = with(BabyTrackOption) {
    // The metric flag comes from the last feed measurement's symbol, not from the chosen entry.
    val isMetricSystem = measurement?.symbol?.let { it.isSymbolMetricSystem() } ?: true
    // When neither entry exists, the detail text is empty rather than "---". For a bottle entry
    // the date is shown as month and day without the time.
    return findLatestFeedDate(category)?.let { pair ->
        val feedDate = pair.second?.let { second ->
            formatDateLabel(
                BabyTrackOption.Feed,
                second,
                provider,
                locale = locale,
                isBottleRepresentIfToday = pair.first == 2
            )
        }.orEmpty()
        val measureDesc = findMeasureFeed(category, pair.first, provider)
        val localizedType = findLocalizedName(category, pair.first)
        // An entry with a null start time leaves feedDate empty, so the whole label becomes "---".
        val assembledString = if (feedDate.isNotEmpty()) {
            val valueToDisplay = when (pair.first) {
                1 -> provider
                    .getString(R.string.last_check_health_format_two_no_comma_value)
                    .run { String.format(locale, this, feedDate, localizedType) }
                2 -> provider
                    .getString(R.string.last_check_health_format_three_value)
                    .run { String.format(locale, this, feedDate, measureDesc, localizedType) }
                else -> "---"
            }
            valueToDisplay
        } else {
            "---"
        }
        BabyTrackOption.Feed.toOptionWithDetails(assembledString, true, isMetricSystem)
    } ?: BabyTrackOption.Feed.toOptionWithDetails("", true, isMetricSystem)
}

/**
 * Builds "<date>, <change type>" from the start time and the change type id. When there is no id,
 * or DiaperType.fromId gives no type, only the date is shown; with no start time the row reads
 * "---".
 */
private fun toDiaperDetails(
    category: HealthCheckDashboardResponse.Category,
    provider: ResourceProvider,
    locale: Locale,
) = with(BabyTrackOption) {
    BabyTrackOption.Diaper.toOptionWithDetails(
        details = category.startedAt
            ?.let { formatDateLabel(BabyTrackOption.Diaper, it, provider, locale = locale) }
            ?.takeIf { it != "---" }
            ?.let { date -> category.typeOfChange?.id?.let { id -> DiaperType.fromId(id.toInt()) }?.let { type -> "$date, ${provider.getStringWithLocale(type.value, locale)}" } ?: date }
            ?: "---",
        selected = true,
    )
}

/**
 * Shows only the measurement date, which formatDateLabel renders as month and day because Growth
 * is not one of the types that get a time. The metric flag is fixed to false here.
 */
private fun toGrowthDetails(
    category: HealthCheckDashboardResponse.Category,
    provider: ResourceProvider,
    locale: Locale
) = with(BabyTrackOption) {
    BabyTrackOption.Growth.toOptionWithDetails(
        details = category.measuredAt?.date?.let { formatDateLabel(BabyTrackOption.Growth, it, provider, locale = locale) }
            ?: "---",
        selected = true,
        isMetricSystem = false
    )
}

private fun toPumpDetails(
    category: HealthCheckDashboardResponse.Category,
    measurement: HealthCheckDashboardResponse.LastPumpMeasurement?,
    provider: ResourceProvider,
    locale: Locale
): BabyTrackOptionWithDetails = with(BabyTrackOption) {
    // The metric flag and the displayed unit come from different fields: the flag from the last
    // pump measurement's symbol, the unit from the category's original measurement.
    val isMetricSystem = measurement?.symbol?.let { it.isSymbolMetricSystem() } ?: true
    val symbolMeasurement = category.originalMeasurement?.measurement?.symbol ?: ""
    val totalAmount = if (category.totalAmount.isNull()) {
        ""
    } else {
        // Only the exact symbol "oz" selects the ounce amount; any other symbol, including the
        // empty fallback, shows the ml amount.
        val amount = if (symbolMeasurement == "oz") {
            category.totalAmount?.oz
        } else {
            category.totalAmount?.ml
        }
        // A numeric string is reformatted with toLocaleString, a non-numeric one is shown as
        // received, and a null amount becomes empty.
        val formattedAmount =
            amount?.toDoubleOrNull()?.toLocaleString()
                ?: amount
                ?: ""
        formattedAmount
    }

    // For example, a parsable start time, amount "120" and symbol "ml" give "<month day>, 120 ml".
    // A missing start time gives "---" even when an amount exists.
    val dateString = category.startedAt
        ?.let { formatDateLabel(BabyTrackOption.Pump, it, provider, locale = locale) }
        ?.takeIf { it != "---" }
        ?.let { "$it, $totalAmount $symbolMeasurement" }
        ?: "---"
    return BabyTrackOption.Pump.toOptionWithDetails(dateString, true, isMetricSystem)
}

/**
 * Uses the eaten-at time with the month, day and time pattern; a missing time gives "---".
 */
private fun toSolidsDetails(
    category: HealthCheckDashboardResponse.Category,
    provider: ResourceProvider,
    locale: Locale
) = with(BabyTrackOption) {
    BabyTrackOption.Solid.toOptionWithDetails(
        details = category.eatenAt
            .let { it?.let { formatDateLabel(BabyTrackOption.Solid, it, provider, locale = locale) } ?: "---" }
            .takeIf { it != "---" } ?: "---",
        selected = true
    )
}

/**
 * Start times are compared as strings, which orders them by time because the yyyy-MM-dd HH:mm:ss
 * form runs from year down to seconds. A null start time counts as the empty string and so loses.
 * On an exact tie maxByOrNull keeps the first element, the bottle entry. Returns 2 for bottle or 1
 * for breast, paired with that start time, or null when neither entry exists.
 */
private fun findLatestFeedDate(category: HealthCheckDashboardResponse.Category): Pair<Int, String?>? {
    return listOfNotNull(
        category.bottleFeedEntry?.let { 2 to it.startedAt },
        category.breastFeedEntry?.let { 1 to it.startedAt }
    ).maxByOrNull { it.second ?: "" }
}

/**
 * Returns the bottle amount and its unit through the two-value label. It returns an empty string
 * for breast feeds or when the bottle entry or its feedable is missing.
 */
private fun findMeasureFeed(
    category: HealthCheckDashboardResponse.Category,
    feedType: Int?,
    provider: ResourceProvider
): String {
    return if (feedType == 2) {
        val bottleFeed = category.bottleFeedEntry ?: return ""
        val feedable = bottleFeed.feedable ?: return ""
        val labelFormat = provider
            .getString(R.string.last_check_health_format_two_no_comma_value)
        val unitOz = provider.getString(R.string.oz_value)
        val unitMl = provider.getString(R.string.ml_value)
        val symbolMeasurement = feedable.originalMeasurement?.measurement?.symbol

        // A metric symbol is shown in ml. Any other symbol, null included, is
        // shown in oz.
        if (symbolMeasurement?.isSymbolMetricSystem() == true) {
            val amount = feedable.amount?.ml?.toLocaleString() ?: ""
            // String.format without a locale uses the default locale here, unlike the locale-aware
            // formats in toFeedDetails.
            String.format(labelFormat, amount, unitMl)
        } else {
            val amount = feedable.amount?.oz?.toLocaleString() ?: ""
            String.format(labelFormat, amount, unitOz)
        }
    } else {
        ""
    }
}

/**
 * Codes 1 and 2 match those produced by findLatestFeedDate; any other code or a missing name gives
 * an empty string.
 */
private fun findLocalizedName(
    category: HealthCheckDashboardResponse.Category,
    feedType: Int
) = when (feedType) {
    1 -> category.breastFeedEntry?.feedable?.localizedFeedType
    2 -> category.bottleFeedEntry?.feedable?.localizedFeedType
    else -> ""
}.orEmpty()


// Relative labels (today / yesterday) are only used when showFullDate is false.
private fun formatDateLabel(
    type: BabyTrackOption,
    timeToEvaluate: String,
    resourceProvider: ResourceProvider,
    showFullDate: Boolean = true,
    locale: Locale,
    isBottleRepresentIfToday: Boolean = false
): String {
    // Server timestamps are parsed as UTC but shown in the device's default time zone. An entry
    // close to midnight UTC can therefore show a different local day.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Feed, diaper and solids get month, day and time unless the bottle flag is set. Growth, pump
    // and bottle feeds get the full month name and day only.
    val outputPattern = if (
        !isBottleRepresentIfToday &&
        (type == BabyTrackOption.Feed ||
                type == BabyTrackOption.Diaper ||
                type == BabyTrackOption.Solid)
    ) {
        "MMM dd, HH:mm"
    } else {
        "MMMM d"
    }

    val outputFormat = SimpleDateFormat(outputPattern, locale).apply {
        timeZone = TimeZone.getDefault()
    }

    val date = sdf.parse(timeToEvaluate) ?: return timeToEvaluate
    // These calendars use the default time zone, the same zone as the output format, so the day
    // checks agree with the displayed date.
    val feedDate = Calendar.getInstance().apply { time = date }
    val now = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    val todayString = resourceProvider.getString(R.string.today_label)
    val yesterdayString = resourceProvider.getString(R.string.yesterday_label)

    val formatted = outputFormat.format(date)

    // Every caller in this file leaves showFullDate at its default, so they always receive the
    // formatted date.
    return if (showFullDate) {
        formatted
    } else {
        when {
            feedDate.isSameDay(now) -> todayString
            feedDate.isSameDay(yesterday) -> yesterdayString
            else -> formatted
        }
    }
}
