/*
 * Exposes one static method, provide, which always returns true.
 */
package com.cyvafen.auth.forgotpassword.restore;

public final class RestorePasswordPresenter_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
