package com.cyvafen.auth.forgotpassword.reset;

/**
 * The Hilt component implements this to fill ResetPasswordFragment's injected fields.
 */
public interface ResetPasswordFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given
   * {@link com.cyvafen.auth.forgotpassword.reset.ResetPasswordFragment}.
   */
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
