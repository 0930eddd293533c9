/*
 * Declares how an Intent becomes a Google sign-in outcome.
 */
package com.cyvafen.interactorsandroid.authentication

import android.content.Intent

interface IGoogleAuthIntentContentExtractor {
    fun getIntentContents(intent: Intent): GoogleAuthIntentContentExtractorResult
}
