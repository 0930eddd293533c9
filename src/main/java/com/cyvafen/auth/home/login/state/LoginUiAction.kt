/*
 * One singleton subtype per login tap, so a when over actions can be exhaustive.
 */
package com.cyvafen.auth.home.login.state

sealed class LoginUiAction {
    object BackClick : LoginUiAction()
    object GmailClick : LoginUiAction()
    object LoginClick : LoginUiAction()
    object ForgotPasswordClick : LoginUiAction()
    object ContactUsClick : LoginUiAction()
}
