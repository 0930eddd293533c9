package com.cyvafen.auth.validation

import com.cyvafen.utilitiesandroid.validation.EmailValidator

/**
 * True when a third-party account came without a usable email (none, or one that is no valid
 * personal address), so the user must set a personal email before onboarding.
 */
class RequiresPersonalEmailValidator {

    private val emailValidator = EmailValidator()

    fun validate(email: String?): Boolean = email.isNullOrBlank() || !emailValidator.validate(email)
}
