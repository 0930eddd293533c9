package com.cyvafen.tapv2

import com.cyvafen.model.tap.ActivityPlan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A pregnancy's plan comes as days: the plan screen shows the day dated today, and the first day
 * the backend sent when none is dated today.
 */
class TodaysPlanTest {

    private val days = listOf(
        ActivityPlan("2026-12-13T00:00:00.000Z", 1, emptyList()),
        ActivityPlan("2026-12-14T00:00:00.000Z", 2, emptyList()),
        ActivityPlan("2026-12-15T00:00:00.000Z", 3, emptyList()),
    )

    @Test
    fun theDayDatedTodayIsShown() {
        assertEquals(2, TapViewModel.todaysPlan(days, "2026-12-14")?.day)
    }

    @Test
    fun withoutADayDatedTodayTheFirstIsShownAndWithoutDaysNone() {
        assertEquals(1, TapViewModel.todaysPlan(days, "2026-12-20")?.day)
        assertNull(TapViewModel.todaysPlan(emptyList(), "2026-12-14"))
    }
}
