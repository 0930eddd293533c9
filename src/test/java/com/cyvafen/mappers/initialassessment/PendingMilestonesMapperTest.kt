/*
 * Checks toPendingMilestones, which flattens a MilestoneSkill into the skill title plus one entry
 * per milestone. It keeps the input order and turns each free-text answer into the answer and done
 * booleans.
 */
package com.cyvafen.mappers.initialassessment

import com.cyvafen.model.milestones.v2.response.MilestoneSkill
import org.junit.Assert.assertEquals
import org.junit.Test

class PendingMilestonesMapperTest {

    /**
     * Only id and answer vary between calls; every other field is fixed.
     */
    private fun milestone(id: Int, answer: String?) = MilestoneSkill.Skill.Milestone(
        acquisitionAgeMonths = 6, acquisitionAgeWeeks = null, age = 6, answer = answer,
        areaId = 1, description = "", id = id, master = false, mediaJpg = "m.jpg",
        mediaMp4 = "m.mp4", range = "5-7", scienceFact = "", skillId = 9, sourceData = "",
        title = "Milestone $id"
    )

    @Test
    fun onlyAYesAnswerCountsAsDoneAndAnswered() {
        // The four answers cover a padded " Yes ", a plain "no", null and the empty string. Only
        // the padded yes maps to true, so surrounding spaces are ignored, and null and empty count
        // as not answered.
        val milestones = MilestoneSkill(
            MilestoneSkill.Skill(
                ageRange = "", areaId = 1, children = false, description = "", id = 9,
                logoMobile = "", logoWeb = "", percentilAvailability = false, title = "Crawling",
                milestones = listOf(
                    milestone(1, " Yes "), milestone(2, "no"), milestone(3, null), milestone(4, "")
                )
            )
        ).toPendingMilestones()

        assertEquals("Crawling", milestones.skillTitle)
        assertEquals(listOf(1, 2, 3, 4), milestones.milestones.map { it.id })
        assertEquals(listOf(true, false, false, false), milestones.milestones.map { it.answer })
        // done follows answer in every one of the four cases.
        assertEquals(listOf(true, false, false, false), milestones.milestones.map { it.done })
    }
}
