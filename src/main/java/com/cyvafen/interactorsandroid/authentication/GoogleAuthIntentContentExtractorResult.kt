package com.cyvafen.interactorsandroid.authentication

/**
 * What a Google sign-in result intent holds: the id token, a cancellation, or an error.
 */
sealed class GoogleAuthIntentContentExtractorResult {
    data class Token(val token: String) : GoogleAuthIntentContentExtractorResult()
    object Canceled : GoogleAuthIntentContentExtractorResult()
    data class Error(val error: Throwable) : GoogleAuthIntentContentExtractorResult()
}
