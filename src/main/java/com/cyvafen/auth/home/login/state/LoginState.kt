/*
 * Login screen states: three error variants, each holding a string resource, grouped under a plain
 * Error holder that is not itself a state, plus a loading flag.
 */
package com.cyvafen.auth.home.login.state

import androidx.annotation.StringRes

sealed class LoginState {

    object Error {
        data class EmailError(
            @StringRes val message: Int
        ) : LoginState()

        data class PasswordError(
            @StringRes val message: Int
        ) : LoginState()

        data class GenericError(
            @StringRes val message: Int
        ) : LoginState()
    }

    data class Loading(
        val show: Boolean
    ) : LoginState()
}
