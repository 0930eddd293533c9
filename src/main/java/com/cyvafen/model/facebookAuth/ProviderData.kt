/*
 * Pairs a provider access token with that user's profile data.
 */
package com.cyvafen.model.facebookAuth

data class ProviderData(
    val accessToken: String,
    val userData: UserData
)
