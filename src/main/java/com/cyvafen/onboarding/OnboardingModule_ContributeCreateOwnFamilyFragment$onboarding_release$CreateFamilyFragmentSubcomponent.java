/*
 * Dagger Android injector for CreateFamilyFragment; its nested Factory builds one injector for
 * each fragment instance it is given.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.createfamily.CreateFamilyFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeCreateOwnFamilyFragment$onboarding_release$CreateFamilyFragmentSubcomponent extends AndroidInjector<CreateFamilyFragment> {
  interface Factory extends AndroidInjector.Factory<CreateFamilyFragment> {}
}
