/*
 * Snapshot that the view renders, where every flag defaults to false and errorCode to 0.
 */
package com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode

data class ClassroomsConfirmJoinByCodeUiModel(
    val loading: Boolean = false,
    val error: Boolean = false,
    val errorCode: Int = 0,
    val success: Boolean = false,
    val codeConfirmed: Boolean = false,
    val babyCreated: Boolean = false
)
