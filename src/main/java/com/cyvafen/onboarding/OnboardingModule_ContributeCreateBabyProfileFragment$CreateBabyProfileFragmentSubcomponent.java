/*
 * Dagger Android injector for CreateBabyProfileFragment; its nested Factory builds one injector
 * for each fragment instance it is given.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.createbaby.CreateBabyProfileFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeCreateBabyProfileFragment$CreateBabyProfileFragmentSubcomponent extends AndroidInjector<CreateBabyProfileFragment> {
  interface Factory extends AndroidInjector.Factory<CreateBabyProfileFragment> {}
}
