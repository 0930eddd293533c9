package com.cyvafen.auth.validation

/**
 * A password is accepted when it has more than four characters (the rule that
 * auth_error_password_contain_more_4_character tells the user). Callers trim it first where they
 * mean to.
 */
class PasswordValidator {

    fun validate(password: CharSequence): Boolean = password.length > MIN_EXCLUSIVE_LENGTH

    companion object {
        private const val MIN_EXCLUSIVE_LENGTH = 4
    }
}
