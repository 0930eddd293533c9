package com.cyvafen.initialassessment.ia.summary

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.ProgressSummary

/**
 * Sample state with a fixed name and three tags in each of four areas, keyed by CyvafenArea id in
 * the same shape SummaryRepository emits.
 */
val previewData = State(
    babyName = "Viki",
    areas = listOf(
        CyvafenArea.PHYSICAL.id to listOf(
            ProgressSummary.Area.SkillTag(1, 1, "Skill 1"),
            ProgressSummary.Area.SkillTag(3, 2, "Skill 2"),
            ProgressSummary.Area.SkillTag(1, 3, "Skill 3")
        ),
        CyvafenArea.COGNITIVE.id to listOf(
            ProgressSummary.Area.SkillTag(1, 1, "Skill 1"),
            ProgressSummary.Area.SkillTag(2, 2, "Skill 2"),
            ProgressSummary.Area.SkillTag(3, 3, "Skill 3")
        ),
        CyvafenArea.SOCIAL_EMOTIONAL.id to listOf(
            ProgressSummary.Area.SkillTag(1, 1, "Skill 1"),
            ProgressSummary.Area.SkillTag(2, 2, "Skill 2"),
            ProgressSummary.Area.SkillTag(3, 3, "Skill 3")
        ),
        CyvafenArea.LINGUISTIC.id to listOf(
            ProgressSummary.Area.SkillTag(1, 1, "Skill 1"),
            ProgressSummary.Area.SkillTag(2, 2, "Skill 2"),
            ProgressSummary.Area.SkillTag(3, 3, "Skill 3")
        )
    )
)
