/*
 * Declares the single method through which a CreateUserProfileFragment receives its injected
 * dependencies.
 */
package com.cyvafen.onboarding.createuser;

public interface CreateUserProfileFragment_GeneratedInjector {
  void injectCreateUserProfileFragment(CreateUserProfileFragment createUserProfileFragment);
}
