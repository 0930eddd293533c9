/*
 * Holds an immutable snapshot of the settings screen, meant to be replaced by a copy with changed
 * fields; every field has a default, so `UiState()` is the starting state.
 */
package com.cyvafen.menu.settings

import com.cyvafen.model.account.AccountPlanStatus

/**
 * Password fields start empty with the change button disabled, `accountPlanStatus` starts as null,
 * and `language` starts as "en".
 */
data class UiState(
    val isLoading: Boolean = false,
    val isPremium: Boolean = false,
    val emailNotification: Boolean = false,
    val pushNotification: Boolean = false,
    val shareDataNotification: Boolean = false,
    val showChangePasswordBottomSheet: Boolean = false,
    val showLogoutDialog: Boolean = false,
    val userRol: Int = 0,
    val accountPlanStatus: AccountPlanStatus? = null,
    val language: String = "en",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val changePasswordError: String = "",
    val enableChangePasswordButton: Boolean = false,
    val isAppUpToDate: Boolean = false
)
