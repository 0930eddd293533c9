/*
 * Exposes one static method, provide, which always returns true.
 */
package com.cyvafen.auth.home.login;

public final class LoginViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
