/*
 * Dagger Android injector for PrematureFragment; its nested Factory builds one injector for each
 * fragment instance it receives.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.premature.PrematureFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributePrematureFragment$PrematureFragmentSubcomponent extends AndroidInjector<PrematureFragment> {
  interface Factory extends AndroidInjector.Factory<PrematureFragment> {}
}
