/*
 * Declares the dagger.android subcomponent that injects members into a DetailExperiencePPFragment.
 */
package com.cyvafen.premiumprocess.di;

import com.cyvafen.premiumprocess.adesign.DetailExperiencePPFragment;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributePremiumProcessFragment$premium_process_release$DetailExperiencePPFragmentSubcomponent extends AndroidInjector<DetailExperiencePPFragment> {
  /**
   * Creates that injector for a given fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<DetailExperiencePPFragment> {}
}
