/*
 * Bundles the device locale, an optional idfa, a provider name, nested provider data and an app
 * instance id.
 */
package com.cyvafen.model.auth

data class GoogleAuthBody(
    val deviceLocale: String,
    val idfa: String?,
    val provider: String,
    val providerData: GoogleProviderData,
    val appInstanceId: String
)
