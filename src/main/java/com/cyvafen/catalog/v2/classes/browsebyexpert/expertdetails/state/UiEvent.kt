package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.state

import com.cyvafen.model.catalog.v2.BaseActivity

/**
 * Model class that represents all events that can be triggered from UI.
 */
sealed class UiEvent {
    /**
     * The id is private, so only equals, hashCode and toString use it.
     */
    data class OnScheduleCoachingSession(private val id: Int) : UiEvent()
    data class OnActivityClick(val activity: BaseActivity.Activity) : UiEvent()
}
