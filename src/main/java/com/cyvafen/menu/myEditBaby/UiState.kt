/*
 * Immutable state for a screen that edits a baby profile, with every field defaulted so that
 * UiState() gives an empty, idle state.
 */
package com.cyvafen.menu.myEditBaby

import android.net.Uri
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.myFamily.BabyData

/**
 * updateBabyResponse is private, so other code cannot read it, but it still counts in equals and
 * can be set through copy.
 */
data class UiState(
  val userRol: Int = 0,
  val babyData: BabyData = BabyData(),
  val babyList: List<BabyData> = listOf(),
  private val updateBabyResponse: Baby? = null,
  val showDeleteDialog: Boolean = false,
  val avatarUri: Uri? = null,
  val fileUpdated: String = "",
  val updateBirth: Boolean = false,
  val updateGestationWeeks: Boolean = false,
  val enableButton: Boolean = false,
  val isLoading: Boolean = false,
  val currentBabyId: Int = 0,
  val canChangeToThisProfile: Boolean = false
)
