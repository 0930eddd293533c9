/*
 * Sign-up screen state: email status, password validity and a snackbar message event.
 */
package com.cyvafen.auth.signup

import com.cyvafen.utilities.Event

data class UiModel(
    val emailValidity: SignupPresenter.EmailValidationStatus,
    val passwordValidity: Boolean,
    val showErrorSnackBar: Event<Int?>
)
