/*
 * Fixed set of sign-up providers as singleton objects, each carrying a lowercase name string.
 */
package com.cyvafen.model.events.eventvalues

sealed class SignUpProviderType (val name: String) {
  object Facebook: SignUpProviderType(FACEBOOK_PROVIDER)
  object Google: SignUpProviderType(GOOGLE_PROVIDER)
  object Cyvafen: SignUpProviderType(CYVAFEN_PROVIDER)

  /**
   * Being const, these are compile-time constants, so the objects above get them without depending
   * on initialization order.
   */
  companion object {
    private const val GOOGLE_PROVIDER: String = "google"
    private const val FACEBOOK_PROVIDER: String = "facebook"
    private const val CYVAFEN_PROVIDER: String = "cyvafen"
  }
}
