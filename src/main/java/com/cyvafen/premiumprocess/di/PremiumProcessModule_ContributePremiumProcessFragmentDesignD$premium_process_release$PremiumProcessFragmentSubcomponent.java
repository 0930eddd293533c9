/*
 * Declares the dagger.android subcomponent injecting members into the ddesign
 * PremiumProcessFragment.
 */
package com.cyvafen.premiumprocess.di;

import com.cyvafen.premiumprocess.ddesign.PremiumProcessFragment;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributePremiumProcessFragmentDesignD$premium_process_release$PremiumProcessFragmentSubcomponent extends AndroidInjector<PremiumProcessFragment> {
  /**
   * Creates that injector for a given fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<PremiumProcessFragment> {}
}
