package com.cyvafen.interactorsandroid.authentication

import android.util.Base64
import com.cyvafen.interactors.authentication.ICredentialEncoder
import javax.inject.Inject

/**
 * HTTP Basic credentials for auth/token: "Basic " and the Base64 of "email:password" (UTF-8,
 * without line breaks).
 */
class CredentialEncoder @Inject constructor() : ICredentialEncoder {
    override fun encode(email: String, password: String): String {
        val credentials = "$email:$password".toByteArray(Charsets.UTF_8)
        return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP)
    }
}
