package com.cyvafen.babytracker.presentation.ui.growth.sample

import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.babytracker.presentation.ui.growth.effect.UiState
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiState
import com.cyvafen.model.track.v2.BabyAge
import com.cyvafen.model.track.v2.BabyTrackerCategory
import com.cyvafen.model.track.v2.BabyTrackerMeasurement
import com.cyvafen.model.track.v2.GrowthMeasures
import com.cyvafen.model.track.v2.TimelineGrowthEntry
import java.time.LocalDateTime

object FakeData {
    /**
     * The arguments to GrowthMeasures are positional: weight sets only the second field, while
     * head and height set only the fourth. Keep them aligned with that constructor's parameter
     * order.
     */
    internal val fakeGrowthDetailData = UiState(
        growthDetail = GrowthDetailDto(
            id = 1,
            category = BabyTrackerCategory(
                id = 1,
                name = "Weight",
                color = "#FF0000"
            ),
            weightMetric = GrowthMeasures(
                null,
                3.5,
                null,
                null,
                BabyTrackerMeasurement("Kilograms", "kg")
            ),
            headMetric = GrowthMeasures(
                null,
                null,
                null,
                50.0,
                BabyTrackerMeasurement("Centimeters", "cm")
            ),
            heightMetric = GrowthMeasures(
                null,
                null,
                null,
                35.0,
                BabyTrackerMeasurement("Centimeters", "cm")
            ),
            notes = "This is a note",
            dateTime = "2024-02-28",
            prettyDateTime = "February 28, 2024"
        ),
        babyName = "Victor"
    )

    internal val fakeGrowthHomeUiState = GrowthHomeUiState(
        babyName = "Ramon",
        isLoading = false,
        language = "en",
        isOffline = false,
        showHint = true
    )

    /**
     * Built once when FakeData is first accessed, so startTime holds the time of that first access
     * and stays fixed for the rest of the process.
     */
    internal val fakeTimelineGrowthEntry = run {
        val now = LocalDateTime.now()
        val age = BabyAge(3, 23, true)
        TimelineGrowthEntry(
            id = 1,
            startTime = now,
            age = age,
            notes = "This is a note",
            prettyDateTime = "",
            measurements = "",
            category = ""
        )
    }
}
