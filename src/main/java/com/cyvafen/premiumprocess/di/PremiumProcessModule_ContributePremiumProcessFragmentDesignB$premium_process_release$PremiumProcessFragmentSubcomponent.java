/*
 * Declares the dagger.android subcomponent injecting members into the bdesign
 * PremiumProcessFragment.
 */
package com.cyvafen.premiumprocess.di;

import com.cyvafen.premiumprocess.bdesign.PremiumProcessFragment;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributePremiumProcessFragmentDesignB$premium_process_release$PremiumProcessFragmentSubcomponent extends AndroidInjector<PremiumProcessFragment> {
  /**
   * Creates that injector for a given fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<PremiumProcessFragment> {}
}
