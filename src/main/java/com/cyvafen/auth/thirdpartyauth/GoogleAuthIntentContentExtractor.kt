/*
 * Turns the result Intent of a Google sign-in activity into one of three results: the account's ID
 * token when the sign-in task succeeded, Canceled when the task's ApiException carries the
 * sign-in-cancelled status code, and Error in any other case.
 */
package com.cyvafen.auth.thirdpartyauth

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.cyvafen.interactorsandroid.authentication.GoogleAuthIntentContentExtractorResult
import com.cyvafen.interactorsandroid.authentication.IGoogleAuthIntentContentExtractor

class GoogleAuthIntentContentExtractor : IGoogleAuthIntentContentExtractor {
    override fun getIntentContents(data: Intent): GoogleAuthIntentContentExtractorResult {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)

        return when {
            task.isSuccessful -> {
                val account = task.result as GoogleSignInAccount
                val idToken = account.idToken!!
                GoogleAuthIntentContentExtractorResult.Token(idToken)
            }
            (task.exception as ApiException).statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED ->
                GoogleAuthIntentContentExtractorResult.Canceled
            else -> {
                // The task's exception is passed on as is, and UnknownError is used only when the
                // task has none, so Error always carries a Throwable.
                val error = task.exception?.let { it } ?: UnknownError()
                GoogleAuthIntentContentExtractorResult.Error(
                    error
                )
            }
        }
    }
}
