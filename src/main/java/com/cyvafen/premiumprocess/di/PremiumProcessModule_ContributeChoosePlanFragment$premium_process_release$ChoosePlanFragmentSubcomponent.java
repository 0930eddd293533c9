/*
 * Declares the dagger.android subcomponent that injects members into a ChoosePlanFragment.
 */
package com.cyvafen.premiumprocess.di;

import com.cyvafen.premiumprocess.adesign.chooseplan.ChoosePlanFragment;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributeChoosePlanFragment$premium_process_release$ChoosePlanFragmentSubcomponent extends AndroidInjector<ChoosePlanFragment> {
  /**
   * Creates that injector for a given fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<ChoosePlanFragment> {}
}
