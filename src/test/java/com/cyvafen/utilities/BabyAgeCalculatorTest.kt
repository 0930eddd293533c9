/*
 * Checks BabyAgeCalculator's corrected age: a premature baby's age loses the weeks short of forty,
 * and past twenty-four months the correction no longer applies. The expected values match months
 * of thirty days, with truncation.
 */
package com.cyvafen.utilities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class BabyAgeCalculatorTest {

    /** Born [days] days ago (plus an hour, so that truncation to whole days gives [days]). */
    private fun bornDaysAgo(days: Int): Calendar = Calendar.getInstance().apply {
        // Without the extra hour, elapsed time could fall just short of whole days and truncate
        // one day lower.
        add(Calendar.DAY_OF_YEAR, -days)
        add(Calendar.HOUR_OF_DAY, -1)
    }

    @Test
    fun prematureBabyAgeIsCorrectedByTheWeeksShortOfForty() {
        val calculator = BabyAgeCalculator(bornDaysAgo(116), wog = 32)
        assertTrue(calculator.isPremature)
        // 116 days minus 8 weeks = 60 days = 2 months.
        assertEquals(2, calculator.devAgeInMonths())
    }

    @Test
    fun termBabyUsesItsRealAge() {
        val calculator = BabyAgeCalculator(bornDaysAgo(116), wog = 37)
        assertFalse(calculator.isPremature)
        // Wog 37 is not premature, so 116 days truncate to 116 / 30 = 3 months.
        assertEquals(3, calculator.devAgeInMonths())
    }

    @Test
    fun pastTwentyFourMonthsNoBabyIsPremature() {
        // 30 × 25 = 750 days, or 25 months, so wog 30 still gives no correction.
        val calculator = BabyAgeCalculator(bornDaysAgo(30 * 25), wog = 30)
        assertFalse(calculator.isPremature)
        assertEquals(25, calculator.devAgeInMonths())
    }
}
