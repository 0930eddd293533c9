/*
 * Closed set of requests the progress home screen can issue, each a data class that carries the
 * baby id and age plus values specific to that request.
 */
package com.cyvafen.progress.home.model

import com.cyvafen.model.common.Gender

sealed class ProgressHomeUiEvent {

    data class GetSkillStats(
        val babyId: Int,
        val age: Int,
        val skillId: Int,
        val mastered: Boolean
    ) : ProgressHomeUiEvent()

    data class LoadProgress(
        val babyId: Int,
        val age: Int,
        val babyName: String,
        val babyGender: Gender,
        val isPremium: Boolean,
        val isDevelopmental: Boolean
    ) : ProgressHomeUiEvent()

    /**
     * Differs from LoadProgress by taking isPreviousAge in place of the premium and developmental
     * flags.
     */
    data class LoadProgressByAge(
        val babyId: Int,
        val age: Int,
        val babyName: String,
        val babyGender: Gender,
        val isPreviousAge: Boolean
    ) : ProgressHomeUiEvent()
}
