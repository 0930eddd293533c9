/*
 * Dagger Android injector for MomsFragment; its nested Factory builds one injector per fragment
 * instance.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.moms.MomsFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeMomsFragment$MomsFragmentSubcomponent extends AndroidInjector<MomsFragment> {
  interface Factory extends AndroidInjector.Factory<MomsFragment> {}
}
