/*
 * Checks toChartSkill, which turns a skill's progress history into chart data. It produces
 * milestone points up to the baby's age, x labels from every progress age, a y axis stepped to fit
 * the active milestone count, and percentile lines. With folded set, the points are placed within
 * the 25th–75th percentile band instead of at the completed counts.
 */
package com.cyvafen.mappers.progress

import com.cyvafen.model.babies.progressoverview.currentskills.ChartSkillDetail
import com.cyvafen.model.babies.progressoverview.currentskills.Progress
import com.cyvafen.model.babies.progressoverview.currentskills.Skill
import com.cyvafen.model.skill.SkillTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChartSkillMapperTest {

    /**
     * The percentile fields are fixed at 9, 7, 3 and 1 so each chart line shows which field it
     * took; percentile10 comes out as 1 at every age.
     */
    private fun progress(age: Int, completed: Int) = Progress(
        age = age,
        activeMilestones = 20,
        completedMilestones = completed,
        percentage = "",
        percentile = "",
        averageMilestonePercentile90 = 9.0,
        averageMilestonePercentile75 = 7.0,
        averageMilestonePercentile25 = 3.0,
        averageMilestonePercentile10 = 1.0
    )

    private fun detail(activeMilestones: Int, progress: List<Progress>) = ChartSkillDetail(
        Skill(
            id = 4, areaId = 2, ageRange = "", title = "Babbling", description = "",
            logoWeb = "", logoMobile = "icon", children = false, percentilAvailability = true,
            activeMilestones = activeMilestones, completedMilestones = "", percentile = 50,
            progressStatus = "", tag = SkillTag.ON_TRACK.id, progress = progress,
            content = emptyList()
        )
    )

    @Test
    fun pointsStopAtTheBabysAgeAndYAxisStepsFollowTheMilestoneCount() {
        val chart = detail(
            activeMilestones = 20,
            progress = listOf(progress(2, 1), progress(4, 3), progress(6, 5))
        ).toChartSkill(babyAge = 4, folded = false)

        // With ages 2, 4 and 6 and babyAge 4, the point at age 6 is dropped while age 4 is kept.
        // The x labels still list all three ages.
        assertEquals(listOf(2f to 1f, 4f to 3f), chart.milestones)
        assertEquals(listOf(2, 4, 6), chart.xAxisLabels)
        // For 20 active milestones the step is 2, so the labels run 2, 4, and so on up to 20.
        assertEquals(2f, chart.scaleFactor)
        // 20 milestones in steps of 2 end exactly at 20, with no extra label
        assertEquals((2..20 step 2).toList(), chart.yAxisLabels)
        assertEquals(listOf(2f to 1f, 4f to 1f, 6f to 1f), chart.percentile10)
        assertEquals(SkillTag.ON_TRACK, chart.tag)
    }

    @Test
    fun yAxisGetsOneLabelPastTheTopWhenTheCountIsNoMultipleOfTheStep() {
        val chart = detail(activeMilestones = 25, progress = emptyList())
            .toChartSkill(babyAge = 12, folded = false)

        // For 25 milestones the step is 3. Eight steps reach only 24, so one label past the top,
        // 27, is added; with no progress there are no points.
        assertEquals(3f, chart.scaleFactor)
        assertEquals(27, chart.yAxisLabels.last())
        assertTrue(chart.milestones.isEmpty())
    }

    @Test
    fun foldedPointsLieBetweenThe25thAnd75thPercentiles() {
        val chart = detail(activeMilestones = 5, progress = listOf(progress(1, 0), progress(2, 0)))
            .toChartSkill(babyAge = 2, folded = true)

        assertEquals(1f, chart.scaleFactor)
        // With a count of 5 the step is 1. Both points have zero completed milestones, yet they
        // lie between 3 and 7, the fixed 25th and 75th percentiles.
        chart.milestones.forEach { (_, y) -> assertTrue(y in 3f..7f) }
    }
}
