package com.cyvafen.utilitiesandroid.validation

import androidx.core.util.PatternsCompat

import kotlin.text.indexOfAny

class EmailValidator {
    /**
     * Accepts only text matching the Android email pattern that contains no listed domain.
     */
    fun validate(value: CharSequence): Boolean =
        (isValidEmail(value) && isNotBlacklistedEmail(value))

    private fun isValidEmail(target: CharSequence): Boolean {
        return PatternsCompat.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun isNotBlacklistedEmail(target: CharSequence): Boolean {
        var blacklistDomains = listOf("appmaker.example")
        // Matching ignores case and is anywhere in the text, not only after the "@".
        return target.indexOfAny(blacklistDomains, ignoreCase = true) == -1
    }
}
