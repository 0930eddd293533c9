/*
 * Builds the authorization header value from the stored access token, failing when it is absent.
 */
package com.cyvafen.interactors.extension

import com.cyvafen.data.IUserPrefsV2

fun IUserPrefsV2.getToken(): String {
    if (accessToken == null) throw IllegalStateException("accessToken is null")
    return "Token token=$accessToken"
}
