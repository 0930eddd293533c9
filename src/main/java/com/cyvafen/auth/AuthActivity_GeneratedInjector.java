/*
 * Declares a single method that takes an AuthActivity for injection.
 */
package com.cyvafen.auth;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
