/*
 * Builds fixed, hand-filled instances of the growth screen's state types: one growth detail state,
 * one home state and one timeline entry, all held as properties of a single object. The values are
 * literals and are not loaded from any repository. They are all created together when the object
 * is first accessed.
 */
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
     * The weight measure fills the second positional slot of GrowthMeasures, while head and height
     * fill the fourth, and every other slot is left null.
     */
    internal val fakeGrowthDetailData = UiState(
        detail = GrowthDetailDto(
            id = 1,
            category = BabyTrackerCategory(
                id = 1,
                name = "Weight",
                color = "#FF0000"
            ),
            weight = GrowthMeasures(
                null,
                3.5,
                null,
                null,
                BabyTrackerMeasurement("Kilograms", "kg")
            ),
            head = GrowthMeasures(
                null,
                null,
                null,
                50.0,
                BabyTrackerMeasurement("Centimeters", "cm")
            ),
            height = GrowthMeasures(
                null,
                null,
                null,
                35.0,
                BabyTrackerMeasurement("Centimeters", "cm")
            ),
            notes = "This is a note",
            measuredAt = "2024-02-28",
            formattedDate = "February 28, 2024"
        ),
        babyName = "Victor"
    )

    internal val fakeGrowthHomeUiState = GrowthHomeUiState(
        babyName = "Ramon",
        isLoading = false,
        language = "en",
    )

    /**
     * run keeps now and age local to this initialiser. now is read once, when the object
     * initialises, so start stays fixed at that moment for the life of the process rather than
     * changing on each read.
     */
    internal val fakeTimelineGrowthEntry = run {
        val now = LocalDateTime.now()
        val age = BabyAge(3, 23, true)
        TimelineGrowthEntry(
            id = 1,
            start = now,
            babyAge = age,
            height = "",
            weight = "",
            headCircumference = "",
            notes = "This is a note"
        )
    }
}
