/*
 * One-shot navigation carrying the entered credentials and whether a GDPR notice is needed.
 */
package com.cyvafen.auth.home.signup

sealed class SignUpEffect {
    data class NavigateToCreateUser(
        val userEmail: String,
        val userPassword: String,
        val requiresGdprNotice: Boolean,
    ) : SignUpEffect()
}
