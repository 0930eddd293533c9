/*
 * Immutable screen state for editing a baby profile; callers make copies with changed fields, and
 * the defaults give an empty, not-loading state with the button disabled.
 */
package com.cyvafen.menu.editPregnancy

import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import com.cyvafen.model.myFamily.BabyData

@StabilityInferred(parameters = 0)
data class UiState(
  val userRol : Int = 0,
  val babyData: BabyData = BabyData(),
  val babyList : List<BabyData> = listOf(),
  val showDeleteDialog: Boolean = false,
  val avatarUri: Uri? = null,
  val enableButton : Boolean = false,
  val isLoading : Boolean = false,
  val currentBabyId : Int = 0,
  val canChangeToThisProfile : Boolean = false
)
