/*
 * Contract for a component that fills a SignUpEmailFragment's dependencies.
 */
package com.cyvafen.auth.home.signup.email;

public interface SignUpEmailFragment_GeneratedInjector {
  void injectSignUpEmailFragment(SignUpEmailFragment signUpEmailFragment);
}
