/*
 * Declares the Dagger Android subcomponent that performs member injection on
 * CreateVidasBabyProfileFragment; its nested Factory builds an injector for a given fragment
 * instance.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.vidasexperience.CreateVidasBabyProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OnboardingModule_ContributeCreateVidasBabyProfileFragment$onboarding_release$CreateVidasBabyProfileFragmentSubcomponent
    extends AndroidInjector<CreateVidasBabyProfileFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CreateVidasBabyProfileFragment> {}
}
