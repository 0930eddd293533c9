package com.cyvafen.tapv2

import com.cyvafen.model.plan.Activity
import com.cyvafen.model.plan.ActivityPlan
import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomSheetViewModel
import com.cyvafen.tapv2.item.pastplansbottomsheet.state.PastPlansSheetState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Past plans: page 1 is the newest plan, so "next" (newer) is off on it and "previous" (older)
 * is off on the last page; an activity completed from its detail counts in its day at once.
 */
class PastPlansRulesTest {

    private val days = listOf(
        ActivityPlan("2026-12-07", 2, 0, listOf(Activity(1, "a", 2, false, 11), Activity(2, "b", 3, false, 12))),
        ActivityPlan("2026-12-08", 1, 0, listOf(Activity(3, "c", 2, false, 13))),
    )

    @Test
    fun theNewestPageOffersOnlyOlderPlans() {
        val state = PastPlansBottomSheetViewModel.pageState(PastPlansSheetState(), 1, 3, days)
        assertFalse(state.isNextEnabled)
        assertTrue(state.isPreviousEnabled)
        assertFalse(state.isLoading)
    }

    @Test
    fun theOldestPageOffersOnlyNewerPlans() {
        val state = PastPlansBottomSheetViewModel.pageState(PastPlansSheetState(), 3, 3, days)
        assertTrue(state.isNextEnabled)
        assertFalse(state.isPreviousEnabled)
    }

    @Test
    fun aCompletedActivityCountsInItsDayOnly() {
        val updated = PastPlansBottomSheetViewModel.withActivityDone(days, 2, true)
        assertEquals(1, updated[0].activitiesDone)
        assertTrue(updated[0].activities.single { it.id == 2 }.done)
        assertEquals(days[1], updated[1])
    }
}
