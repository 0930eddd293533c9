/*
 * Exposes one static method, provide, which always returns true.
 */
package com.cyvafen.auth.forgotpassword.reset;

public final class ResetPasswordPresenter_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
