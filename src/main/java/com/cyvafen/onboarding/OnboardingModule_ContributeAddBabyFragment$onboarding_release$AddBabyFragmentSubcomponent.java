/*
 * Dagger Android injector for AddBabyFragment; its nested Factory builds one injector for each
 * fragment instance it receives.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.addbaby.AddBabyFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeAddBabyFragment$onboarding_release$AddBabyFragmentSubcomponent extends AndroidInjector<AddBabyFragment> {
  interface Factory extends AndroidInjector.Factory<AddBabyFragment> {}
}
