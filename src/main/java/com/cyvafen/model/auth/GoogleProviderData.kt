/*
 * Holds the access token nested inside the auth body's provider data.
 */
package com.cyvafen.model.auth

data class GoogleProviderData(
    val accessToken: String
)
