/*
 * Dagger Android injector for MarkPrenatalAsBornFragment; its nested Factory takes a fragment
 * instance and returns the injector that fills that instance's injected members.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.markasborn.MarkPrenatalAsBornFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeMarkPrenatalAsBornFragment$onboarding_release$MarkPrenatalAsBornFragmentSubcomponent extends AndroidInjector<MarkPrenatalAsBornFragment> {
  interface Factory extends AndroidInjector.Factory<MarkPrenatalAsBornFragment> {}
}
