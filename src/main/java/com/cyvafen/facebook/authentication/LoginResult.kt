/*
 * Describes the three outcomes of a login: a token, a cancel, or a wrapped throwable.
 */
package com.cyvafen.facebook.authentication

import com.facebook.AccessToken

sealed class LoginResult {
	data class Success(val accessToken: AccessToken) : LoginResult()

	object Canceled : LoginResult()

	data class Failure(private val throwable: Throwable) : LoginResult()
}
