/*
 * Defaults hold until the view model's setters copy in arguments; setBabyGenderFromArgs writes
 * gender, not babyGender.
 */
package com.cyvafen.menu.myEditBaby.fileChanged

import com.cyvafen.model.babies.BabyAgeBody

data class UiState(
    val fileUpdated: String = "",
    val babyName: String = "",
    val babyId: Int = 0,
    val babyAgeBody: BabyAgeBody = BabyAgeBody(0, 0),
    val babyGender: String = "",
    val gender: String = "",
    val isLoading: Boolean = false,
)
