package com.cyvafen.auth.forgotpassword.restore;

/**
 * The Hilt component implements this to fill RestorePasswordFragment's injected fields.
 */
public interface RestorePasswordFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given
   * {@link com.cyvafen.auth.forgotpassword.restore.RestorePasswordFragment}.
   */
  void injectRestorePasswordFragment(RestorePasswordFragment restorePasswordFragment);
}
