/*
 * Defines the closed set of user inputs on the settings screen, covering password editing and the
 * three notification and data-sharing switches, so a `when` over it needs no else branch.
 */
package com.cyvafen.menu.settings

sealed class UiAction {
    data class OnShowChangePasswordBottomSheet(val show: Boolean) : UiAction()
    data class OnNewPasswordEdited(val password: String) : UiAction()
    data class OnConfirmPasswordEdited(val password: String) : UiAction()
    /**
     * Both passwords are private, so code outside this class cannot read them, though equality
     * still compares them.
     */
    data class OnChangePassword(private val password: String, private val confirmPassword: String) : UiAction()
    data class OnPushSwitchChecked(val check: Boolean) : UiAction()
    data class OnEmailSwitchChecked(val check: Boolean) : UiAction()
    data class OnShareDataSwitchChecked(val check: Boolean) : UiAction()
}
