/*
 * Immutable UI state for the classroom home screen.
 */
package com.cyvafen.classrooms.home

import com.cyvafen.model.classrooms.ClassroomsBaby

/**
 * error is private, so outside code can set it through the constructor or copy but cannot read it.
 */
data class ClassroomHomeUiModel(
    val loading: Boolean,
    private val error: Boolean,
    val syncCompleted: Boolean = false,
    val classroomBaby: ClassroomsBaby? = null
)
