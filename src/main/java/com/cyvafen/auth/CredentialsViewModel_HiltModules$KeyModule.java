/*
 * Exposes one static method that always returns true and keeps no state.
 */
package com.cyvafen.auth;

public final class CredentialsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
