/*
 * Sign-up outcomes for the screen: a snackbar string resource, or email already taken.
 */
package com.cyvafen.auth.home.signup

import androidx.annotation.StringRes

sealed class SignUpState {
    data class ShowSnackBarMessage(
        @StringRes val message: Int
    ) : SignUpState()

    object ErrorEmailAlreadyTaken : SignUpState()
}
