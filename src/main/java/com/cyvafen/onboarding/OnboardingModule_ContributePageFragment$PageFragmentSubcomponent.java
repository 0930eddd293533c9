/*
 * Dagger Android injector for PageFragment; its nested Factory builds one injector for each
 * fragment instance.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.moms.pages.PageFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributePageFragment$PageFragmentSubcomponent extends AndroidInjector<PageFragment> {
  interface Factory extends AndroidInjector.Factory<PageFragment> {}
}
