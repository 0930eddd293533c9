package com.cyvafen.auth.thirdpartyauth

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens Google's sign-in screen. With the Google Sign-In stand-in there is
 * no account picker: the result that comes back is read by GoogleAuthIntentContentExtractor, and
 * the stand-in answers it as cancelled.
 */
class GoogleAuthIntentProvider {

    fun getIntent(context: Context): Intent =
        Intent(GOOGLE_SIGN_IN_ACTION).setPackage(context.packageName)

    companion object {
        private const val GOOGLE_SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}
