package com.cyvafen.progress.chart

import com.cyvafen.dto.progress.ChartSkill
import com.cyvafen.model.babies.progressoverview.currentskills.Content
import com.cyvafen.model.babies.progressoverview.currentskills.ContentType
import com.cyvafen.model.skill.SkillTag

/**
 * Fixed sample state: loading is off, chartSkill is filled in, and babyGender keeps its UNKNOWN
 * default. The axis ticks bracket all the data. ticksX runs 4 to 13, the same x span as the two
 * endpoints of every expected line. ticksY gives 2, 4, 6, 8, 10 and 12, which reaches above the
 * highest y of 11.4. The measured period points sit at x 6 to 12, inside that span. The three
 * recommended contents cover the Activity, Article and Slideshow types with differing completion
 * flags.
 */
val chartSkillPreviewState = State(
    isLoading = false,
    skillId = 6,
    babyName = "Ramon",
    isFreemiumUser = true,
    chartSkill = ChartSkill(
        categoryId = 25,
        level = 1,
        skillName = "Babbling",
        info = "",
        hint = "",
        isLevelOne = false,
        skillTag = SkillTag.UPCOMING,
        isActive = true,
        achievedAge = 14,
        mapOrder = 8,
        currentPeriodPoints = listOf(
            Pair(6f, 2f),
            Pair(8f, 4.2f),
            Pair(9.5f, 6.8f),
            Pair(10f, 5.5f),
            Pair(12f, 10f)
        ),
        currentExpectedPoints = listOf(
            Pair(4f, 2f),
            Pair(13f, 4f)
        ),
        maxExpectedPoints = listOf(
            Pair(4f, 4f),
            Pair(13f, 5.5f)
        ),
        minExpectedPoints = listOf(
            Pair(4f, 5.5f),
            Pair(13f, 8.3f)
        ),
        maxExpectedPoints2TimesPreviousPeriod = listOf(
            Pair(4f, 7f),
            Pair(13f, 11.4f)
        ),
        recommendedContents = listOf(
            Content(
                type = ContentType.Activity,
                id = 1,
                contentName = "Tummy Time",
                description = "",
                skillName = "Physical development",
                skillId = 2,
                skillTag = "activity",
                durationInSeconds = 50,
                position = 0,
                imageUrl = "https://example.com/tummy_time.jpg",
                order = 1,
                locked = false,
                rowId = 2,
                isFreeSectionContent = true,
                rating = "4.7",
                activityCompletionProgress = true,
                articleConsumed = true,
                videoCompletionProgress = false
            ),
            Content(
                type = ContentType.Article,
                id = 2,
                contentName = "Sensory Play",
                description = "",
                skillName = "Cognitive and sensory development",
                skillId = 8,
                skillTag = "activity",
                durationInSeconds = 80,
                position = 0,
                imageUrl = "https://example.com/sensory_play.jpg",
                order = 2,
                locked = false,
                rowId = 3,
                isFreeSectionContent = true,
                rating = "4.6",
                activityCompletionProgress = true,
                articleConsumed = false,
                videoCompletionProgress = false
            ),
            Content(
                type = ContentType.Slideshow,
                id = 3,
                contentName = "Baby Sign Language",
                description = "",
                skillName = "Language development",
                skillId = 12,
                skillTag = "Language",
                durationInSeconds = 60,
                position = 0,
                imageUrl = "https://example.com/baby_sign_language.jpg",
                order = 3,
                locked = false,
                rowId = 4,
                isFreeSectionContent = true,
                rating = "4.9",
                activityCompletionProgress = false,
                articleConsumed = true,
                videoCompletionProgress = false
            )
        ),
        ticksX = (4..13).toList(),
        ticksY = (2..12 step 2).toList(),
        upperBound = 2f
    )
)
