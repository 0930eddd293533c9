/*
 * Immutable state handed to updateUi. The defaults describe an idle screen with no progress, error
 * or result.
 */
package com.cyvafen.onboarding.classroomsinvite.linkbycode

import com.cyvafen.model.onboarding.ClassroomsCodeValidationData

data class ClassroomInviteByCodeUiModel(
    val loading: Boolean = false,
    val error: Boolean = false,
    val errorCode: Int = 0,
    val success: Boolean = false,
    val classroomsData: ClassroomsCodeValidationData? = null
)
