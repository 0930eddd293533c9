/*
 * Declares the dagger.android subcomponent injecting members into the cdesign
 * PremiumProcessFragment.
 */
package com.cyvafen.premiumprocess.di;

import com.cyvafen.premiumprocess.cdesign.PremiumProcessFragment;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributePremiumProcessFragmentDesignC$premium_process_release$PremiumProcessFragmentSubcomponent extends AndroidInjector<PremiumProcessFragment> {
  /**
   * Creates that injector for a given fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<PremiumProcessFragment> {}
}
