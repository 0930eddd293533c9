/*
 * Declares the dagger.android injector for BaseExperiencePPFragment, with a nested factory that
 * builds an injector for one given fragment instance.
 */
package com.cyvafen.premiumprocess;

import com.cyvafen.premiumprocess.ui.BaseExperiencePPFragment;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributeBasePremiumProcessFragment$premium_process_release$BaseExperiencePPFragmentSubcomponent extends AndroidInjector<BaseExperiencePPFragment> {
  interface Factory extends AndroidInjector.Factory<BaseExperiencePPFragment> {}
}
