package com.cyvafen.progress.chart

import com.cyvafen.dto.progress.ChartSkill
import com.cyvafen.model.babies.progressoverview.currentskills.Content
import com.cyvafen.model.babies.progressoverview.currentskills.ContentType
import com.cyvafen.model.skill.SkillTag

/**
 * Fixed sample state: loading is off, chartSkill is filled in, and babyGender keeps its UNKNOWN
 * default. The axis labels bracket all the data. xAxisLabels runs 4 to 13, the same x span as the
 * two endpoints of every percentile line. yAxisLabels gives 2, 4, 6, 8, 10 and 12, which reaches
 * above the highest y of 11.4. The baby's milestone points sit at x 6 to 12, inside that span. The
 * three contents cover the Activity, Article and Slideshow types with differing completion flags.
 */
val chartSkillPreviewState = State(
    isLoading = false,
    skillId = 6,
    babyName = "Ramon",
    isFreemiumUser = true,
    chartSkill = ChartSkill(
        id = 25,
        areaId = 1,
        title = "Babbling",
        description = "",
        icon = "",
        children = false,
        tag = SkillTag.UPCOMING,
        availability = true,
        totalMilestones = 14,
        percentile = 8,
        milestones = listOf(
            Pair(6f, 2f),
            Pair(8f, 4.2f),
            Pair(9.5f, 6.8f),
            Pair(10f, 5.5f),
            Pair(12f, 10f)
        ),
        percentile10 = listOf(
            Pair(4f, 2f),
            Pair(13f, 4f)
        ),
        percentile25 = listOf(
            Pair(4f, 4f),
            Pair(13f, 5.5f)
        ),
        percentile75 = listOf(
            Pair(4f, 5.5f),
            Pair(13f, 8.3f)
        ),
        percentile90 = listOf(
            Pair(4f, 7f),
            Pair(13f, 11.4f)
        ),
        content = listOf(
            Content(
                contentType = ContentType.Activity,
                id = 1,
                name = "Tummy Time",
                description = "",
                purpose = null,
                age = 0,
                activityType = null,
                likesCount = null,
                minAge = 0,
                thumbnail = "https://example.com/tummy_time.jpg",
                areaId = 1,
                isHoliday = null,
                domainId = 2,
                faved = false,
                rating = "4.7",
                dapLifesChecked = false,
                locked = false,
                completed = true
            ),
            Content(
                contentType = ContentType.Article,
                id = 2,
                name = "Sensory Play",
                description = "",
                purpose = null,
                age = 0,
                activityType = null,
                likesCount = null,
                minAge = 0,
                thumbnail = "https://example.com/sensory_play.jpg",
                areaId = 1,
                isHoliday = null,
                domainId = 8,
                faved = false,
                rating = "4.6",
                dapLifesChecked = false,
                locked = false,
                completed = false
            ),
            Content(
                contentType = ContentType.Slideshow,
                id = 3,
                name = "Baby Sign Language",
                description = "",
                purpose = null,
                age = 0,
                activityType = null,
                likesCount = null,
                minAge = 0,
                thumbnail = "https://example.com/baby_sign_language.jpg",
                areaId = 1,
                isHoliday = null,
                domainId = 12,
                faved = false,
                rating = "4.9",
                dapLifesChecked = false,
                locked = false,
                completed = false
            )
        ),
        xAxisLabels = (4..13).toList(),
        yAxisLabels = (2..12 step 2).toList(),
        scaleFactor = 2f
    )
)
