/*
 * Combines an email and password into the one credential string sent to sign-in.
 */
package com.cyvafen.interactors.authentication

interface ICredentialEncoder {
    fun encode(email: String, password: String): String
}
