/*
 * Dagger Android injector for CreateUserProfileFragment; its nested Factory builds one injector
 * for each fragment instance it is given.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.createuser.CreateUserProfileFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeCreateUserProfileFragment$CreateUserProfileFragmentSubcomponent extends AndroidInjector<CreateUserProfileFragment> {
  interface Factory extends AndroidInjector.Factory<CreateUserProfileFragment> {}
}
