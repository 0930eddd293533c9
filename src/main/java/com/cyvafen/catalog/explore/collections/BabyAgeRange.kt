/*
 * Defines a fixed set of age brackets, each pairing a string resource title, inclusive
 * minAge..maxAge bounds and a plain-text eventRangeTitle. The bounds run without gaps from 0 to
 * 72, so any whole age in that span fits exactly one bracket, which BabyAgeRanges relies on when
 * it picks the first match.
 */
package com.cyvafen.catalog.explore.collections

import androidx.annotation.StringRes
import com.cyvafen.catalog.R

sealed class BabyAgeRange(
    @StringRes val title: Int,
    val minAge: Int,
    val maxAge: Int,
    val eventRangeTitle: String,
) {
    companion object

    object ZeroSixMonths : BabyAgeRange(
        R.string.catalog_baby_age_range_one_six_months,
        0,
        6,
        "0-6"
    )

    object SevenTwelveMonths : BabyAgeRange(
        R.string.catalog_baby_age_range_seven_twelve_months,
        7,
        12,
        "7-12"
    )

    object OneYear : BabyAgeRange(
        R.string.catalog_baby_age_range_one_year,
        13,
        23,
        "1-year-old"
    )

    object TwoYears : BabyAgeRange(
        R.string.catalog_baby_age_range_two_years,
        24,
        35,
        "2-years-old"
    )

    object MoreThreeYears : BabyAgeRange(
        R.string.catalog_baby_age_range_more_three_years,
        36,
        72,
        "+3 years"
    )
}
