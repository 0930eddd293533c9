/*
 * Holds one feeding summary read from JSON by Gson: session totals and averages, history, the last
 * measurement and a list of logged feeds. Each feed entry wraps a Feedable that carries either
 * breast-feed or bottle-feed details. Gson builds these classes without running their
 * constructors, so Kotlin defaults are not applied.
 */
package com.cyvafen.model.track.v2

import com.google.gson.annotations.SerializedName

data class FeedCategory(
    val averageTimePerSession: Duration? = null,
    val averageQuantityPerSession: VolumeMeasurement? = null,
    val totalConsumedAmount: TotalConsumedAmount? = null,
    @SerializedName(value = "total_breastfeeding_sessions", alternate = ["average_bottle_feed"])
    val totalSessions: Int? = null,
    val historicalData: HistoricalData,
    val entries: List<FeedEntry>,
    val lastFeedMeasurement: LastMeasurementUnit
) {
    data class FeedEntry(
        @SerializedName("health_check_id")
        val id: Int,
        val feedable: Feedable,
        val startedAt: String,
        val notes: String,
        val displayedAt: String,
        val createdAt: String,
        val updatedAt: String,
    ) {
        /**
         * Breast fields and bottle fields are all nullable, so one shape covers both feed kinds.
         */
        data class Feedable(
            val leftBreastfed: Boolean? = null,
            val rightBreastfed: Boolean? = null,
            @SerializedName("left_breast")
            val leftBreastFeedDateTime: FeedDateTime?,
            @SerializedName("right_breast")
            val rightBreastFeedDateTime: FeedDateTime?,
            val durationLeftBreast: Duration? = null,
            val durationRightBreast: Duration? = null,
            @SerializedName("last_breast_used")
            val lastBreastUsedToFeed: String? = null,
            @SerializedName("ended_at")
            val bottleFeedEndDateTime: String? = null,
            @SerializedName("amount")
            val bottleFeedAmount: VolumeMeasurement? = null,
            @SerializedName("original_measurement")
            val volumeUnit: OriginalMeasurement? = null,
            @SerializedName("bottlefeed_types")
            val bottleFeedType: BottleFeedType? = null,
            val localizedFeedType: String,
            val feedType: String,
            val duration: Duration
        ) {
            /**
             * Describes the "bottlefeed_types" object.
             */
            data class BottleFeedType(
                val foodType: String,
                val name: String
            )
        }
    }
}
