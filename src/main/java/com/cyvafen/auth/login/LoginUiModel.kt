/*
 * Immutable login screen state: field error resources, a one-shot snackbar and a loading flag.
 */
package com.cyvafen.auth.login

import com.cyvafen.utilities.Event

data class LoginUiModel(
    val emailInputError: Int? = null,
    val passwordInputError: Int? = null,
    val errorSnackbarTextResource: Event<Int>? = null,
    val loading: Boolean = false
)
