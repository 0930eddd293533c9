package com.cyvafen.auth.home.login;

/**
 * The Hilt component implements this to fill LoginFragment's injected fields.
 */
public interface LoginFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link com.cyvafen.auth.home.login.LoginFragment}.
   */
  void injectLoginFragment(LoginFragment loginFragment);
}
