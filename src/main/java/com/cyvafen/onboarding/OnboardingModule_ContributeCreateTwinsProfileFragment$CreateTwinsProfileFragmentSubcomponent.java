/*
 * Dagger Android injector for CreateTwinsProfileFragment; its nested Factory takes a fragment
 * instance and returns the injector that fills its members.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.createtwins.CreateTwinsProfileFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeCreateTwinsProfileFragment$CreateTwinsProfileFragmentSubcomponent extends AndroidInjector<CreateTwinsProfileFragment> {
  interface Factory extends AndroidInjector.Factory<CreateTwinsProfileFragment> {}
}
