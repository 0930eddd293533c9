/*
 * Lists the browse-by-skill screen's actions: retry, back, paging, area taps, age-range selection
 * by spinner position and skill-card taps.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.state

sealed interface UiEvent {

    object RetryLastRequest : UiEvent

    object BackClick : UiEvent

    object RequestNextPage : UiEvent

    data class AreaClick(val id: Int) : UiEvent

    data class AgeRangeClick(val ageRangePositionIndex: Int) : UiEvent

    data class SkillCardClick(val id: Int) : UiEvent
}
