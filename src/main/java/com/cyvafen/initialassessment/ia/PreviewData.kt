package com.cyvafen.initialassessment.ia

import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.dto.initialassessment.Milestone
import com.cyvafen.initialassessment.ia.state.UiState
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.initialassessment.AreaSkillsProgress

/**
 * Fixed sample state for UI previews. The area totals sum to 8 (4 + 2 + 1 + 1), matching the eight
 * milestones below, and only PHYSICAL has a skill answered so far. The seventh milestone argument
 * alternates true and false, so both values appear.
 */
val previewData = UiState(
    areas = listOf(
        AreaSkills(CyvafenArea.PHYSICAL.id, skills = emptyList(), progressSkills = 1, totalSkills = 4),
        AreaSkills(CyvafenArea.LINGUISTIC.id, skills = emptyList(), progressSkills = 0, totalSkills = 2),
        AreaSkills(CyvafenArea.COGNITIVE.id, skills = emptyList(), progressSkills = 0, totalSkills = 1),
        AreaSkills(CyvafenArea.SOCIAL_EMOTIONAL.id, skills = emptyList(), progressSkills = 0, totalSkills = 1)
    ),
    skillTitle = "Crawling",
    areaSkillsProgress = AreaSkillsProgress(
        "Emerging Skill",
        1,
        "Crawling",
        "Strongest Skill",
        2,
        "Walking"
    ),
    milestones = listOf(
        Milestone(
            1, 1, "1-3", "Milestone 1", 1, "Milestone 1 description", true, 22, false,
            "Science Fact 1", 1, 1, true, "", "", "Sample Research Team"
        ),
        Milestone(
            2, 2, "2-3", "Milestone 2", 1, "Milestone 2 description", false, 23, false,
            "Science Fact 1", 1, 1, true, "", "", "Sample Research Team"
        ),
        Milestone(
            3, 3, "3-3", "Milestone 3", 1, "Milestone 3 description", true, 24, false,
            "Science Fact 1", 1, 1, true, "", "", "Sample Research Team"
        ),
        Milestone(
            4, 4, "4-3", "Milestone 4", 1, "Milestone 4 description", false, 25, false,
            "Science Fact 1", 1, 1, true, "", "", "Sample Research Team"
        ),
        Milestone(
            5, 5, "5-3", "Milestone 5", 1, "Milestone 5 description", true, 26, false,
            "Science Fact 1", 1, 1, true, "", "", "Sample Research Team"
        ),
        Milestone(
            6, 6, "6-3", "Milestone 6", 1, "Milestone 6 description", false, 27, false,
            "Science Fact 1", 1, 1, true, "", "", "Sample Research Team"
        ),
        Milestone(
            7, 7, "7-3", "Milestone 7", 1, "Milestone 7 description", true, 28, false,
            "Science Fact 1", 1, 1, true, "", "", "Sample Research Team"
        ),
        Milestone(
            8, 8, "8-3", "Milestone 8", 1, "Milestone 8 description", false, 29, false,
            "Science Fact 1", 1, 1, true, "", "", "Sample Research Team"
        )
    )
)
