/*
 * Catalog screen user actions, each carrying the id, age range or source its handler needs.
 * ViewAllClick is not itself a UiEvent and only groups three view-all events.
 */
package com.cyvafen.catalog.v2.activities.state

import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.events.eventvalues.Source

sealed class UiEvent {
    /**
     * isPrenatalCollection defaults to false, so callers can leave it out for ordinary subject
     * cards.
     */
    data class BrowseBySubjectCardClick(val id: Int, val isPrenatalCollection: Boolean = false) : UiEvent()
    data class BrowseFeatureCollectionClick(val id: Int) : UiEvent()
    data class BrowseBySkillIdClick(val id: Int) : UiEvent()
    data class BrowseByAgeCardClick(val ageRange: AgeRange) : UiEvent()
    data class BrowseByNewContentClick(val activityId: Int, val areaId: Int) : UiEvent()
    data class BrowseByNewContentSlideshowClick(val slideshowId: Int) : UiEvent()
    data class OpenPP(val source: Source) : UiEvent()

    object ViewAllClick {
        object BrowseByAge : UiEvent()
        object BrowseBySkill : UiEvent()
        object BrowseBySubject : UiEvent()
    }
}
