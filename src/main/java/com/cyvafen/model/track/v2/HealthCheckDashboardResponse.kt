/*
 * Holds a tree of immutable value objects in which every property is nullable, so any level may be
 * absent and readers must null-check all the way down. The top level carries the last feed and
 * pump measurement labels and a list of categories. Each category carries its own optional fields
 * for wake windows, bottle and breast feeds, change types and totals. The data classes declare no
 * methods beyond the generated equality, copy and toString.
 */
package com.cyvafen.model.track.v2

data class HealthCheckDashboardResponse(
    val lastFeedMeasurement: LastFeedMeasurement?,
    val lastPumpMeasurement: LastPumpMeasurement?,
    val categories: List<Category>?
) {
    data class LastFeedMeasurement(
        val name: String?,
        val symbol: String?
    )

    data class LastPumpMeasurement(
        val name: String?,
        val symbol: String?
    )

    /**
     * Nothing in the type links categoryName to which of the following fields are set, so any
     * combination can be null at once.
     */
    data class Category(
        val categoryName: String?,
        val healthCheckId: Int?,
        val startedAt: String?,
        val wakeWindow: WakeWindow?,
        val bottleFeedEntry: BottleFeedEntry?,
        val breastFeedEntry: BreastFeedEntry?,
        val eatenAt: String?,
        val measuredAt: MeasuredAt?,
        val typeOfChange: TypeOfChange?,
        val totalAmount: TotalAmount?,
        val originalMeasurement: OriginalMeasurement?
    ) {
        /**
         * The three parts have no range checks, so a total needs hours*3600+minutes*60+seconds,
         * e.g. 1h 5m 30s gives 3930 seconds.
         */
        data class WakeWindow(
            val hours: Int?,
            val minutes: Int?,
            val seconds: Int?
        )

        data class BottleFeedEntry(
            val healthCheckId: Int?,
            val feedable: Feedable?,
            val startedAt: String?
        ) {
            data class Feedable(
                val localizedFeedType: String?,
                val feedType: String?,
                val endedAt: String?,
                val amount: Amount?,
                val originalMeasurement: OriginalMeasurement?
            ) {
                /**
                 * Amounts here are Doubles, while TotalAmount below holds Strings, so the two need
                 * different parsing.
                 */
                data class Amount(
                    val oz: Double?,
                    val ml: Double?
                )

                /**
                 * This nested type has the same shape as Category.OriginalMeasurement but is a
                 * separate class, so values of one cannot be assigned to the other.
                 */
                data class OriginalMeasurement(
                    val measurement: Measurement?
                ) {
                    data class Measurement(
                        val name: String?,
                        val symbol: String?
                    )
                }
            }
        }

        data class BreastFeedEntry(
            val healthCheckId: Int?,
            val feedable: Feedable?,
            val startedAt: String?
        ) {
            data class Feedable(
                val localizedFeedType: String?,
                val feedType: String?,
                val duration: Duration?,
                val lastBreastUsed: String?
            ) {
                /**
                 * Duration mirrors WakeWindow field for field yet is a distinct type.
                 */
                data class Duration(
                    val hours: Int?,
                    val minutes: Int?,
                    val seconds: Int?
                )
            }
        }

        data class TypeOfChange(
            val id: Int?,
            val name: String?
        )

        data class TotalAmount(
            val ml: String?,
            val oz: String?
        )

        data class OriginalMeasurement(
            val measurement: Measurement?
        ) {
            data class Measurement(
                val name: String?,
                val symbol: String?
            )
        }
    }
}
