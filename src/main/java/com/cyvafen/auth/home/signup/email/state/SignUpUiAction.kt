/*
 * Closed set of user actions on the email sign-up screen, each a singleton object.
 */
package com.cyvafen.auth.home.signup.email.state

sealed class SignUpUiAction {
    object SignUpClick : SignUpUiAction()
    object LogInClick : SignUpUiAction()
    object PrivacyPolicyClick : SignUpUiAction()
    object TermsConditionsClick : SignUpUiAction()
    object BackClick : SignUpUiAction()
}
