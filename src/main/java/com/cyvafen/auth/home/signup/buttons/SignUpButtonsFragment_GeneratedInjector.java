/*
 * Contract for a component that fills a SignUpButtonsFragment's dependencies.
 */
package com.cyvafen.auth.home.signup.buttons;

public interface SignUpButtonsFragment_GeneratedInjector {
  void injectSignUpButtonsFragment(SignUpButtonsFragment signUpButtonsFragment);
}
