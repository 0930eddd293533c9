/*
 * Immutable state for the progress home screen; every field has a default, so a bare constructor
 * call gives a state with no data, no error and loaders hidden.
 */
package com.cyvafen.progress.home.model

import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.eventbus.SkillStatus

data class ProgressHomeUiModel(
    val progressBarVisible: Boolean = false,
    val firstAge: Int = 0,
    val lastAge: Int = 0,
    val progressHomeData: List<ProgressHomeItem>? = null,
    val errorType: ErrorExceptionType? = null,
    val isSwipeAction:Boolean = false,
    private val swipeLoaderVisible:Boolean = false,
    private val isTopSwipeLoader:Boolean = false,
    val isPreviousAge:Boolean = false,
    val skillStatus: SkillStatus? = null,
    val isGetSkillStats: Boolean = false
)
