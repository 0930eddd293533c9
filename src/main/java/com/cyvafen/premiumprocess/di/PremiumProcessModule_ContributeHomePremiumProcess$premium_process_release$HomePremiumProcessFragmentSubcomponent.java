/*
 * Declares the dagger.android subcomponent that injects members into a HomePremiumProcessFragment.
 */
package com.cyvafen.premiumprocess.di;

import com.cyvafen.premiumprocess.HomePremiumProcessFragment;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributeHomePremiumProcess$premium_process_release$HomePremiumProcessFragmentSubcomponent extends AndroidInjector<HomePremiumProcessFragment> {
  /**
   * Creates that injector for a given fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<HomePremiumProcessFragment> {}
}
