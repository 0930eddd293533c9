/*
 * Holds the brackets in ascending order and maps an age to its bracket by taking the first one
 * whose inclusive bounds contain it.
 */
package com.cyvafen.catalog.explore.collections

import com.cyvafen.catalog.explore.collections.BabyAgeRange.MoreThreeYears
import com.cyvafen.catalog.explore.collections.BabyAgeRange.OneYear
import com.cyvafen.catalog.explore.collections.BabyAgeRange.SevenTwelveMonths
import com.cyvafen.catalog.explore.collections.BabyAgeRange.TwoYears
import com.cyvafen.catalog.explore.collections.BabyAgeRange.ZeroSixMonths

object BabyAgeRanges {

    private val babyAgeRangeList: List<BabyAgeRange> = listOf(
        ZeroSixMonths,
        SevenTwelveMonths,
        OneYear,
        TwoYears,
        MoreThreeYears
    )

    fun getBabyAgeRangesList(): List<BabyAgeRange> {
        return babyAgeRangeList
    }

    fun getAgeRangeByCurrentAge(
        age: Int
    ): BabyAgeRange {
        // Ages outside 0..72, such as 80 or -1, match nothing and fall back to ZeroSixMonths. Age
        // 12 gives SevenTwelveMonths, because 12 is that bracket's inclusive maximum.
        return babyAgeRangeList.firstOrNull { ageRange ->
            babyAgeIsInRange(age, ageRange)
        } ?: ZeroSixMonths
    }

    fun babyAgeIsInRange(age: Int, ageRange: BabyAgeRange) = age in ageRange.minAge..ageRange.maxAge
}
