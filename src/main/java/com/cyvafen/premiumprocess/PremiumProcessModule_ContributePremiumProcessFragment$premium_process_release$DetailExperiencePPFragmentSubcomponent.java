/*
 * Declares the dagger.android injector for DetailExperiencePPFragment; its nested factory creates
 * the injector from the fragment it will fill.
 */
package com.cyvafen.premiumprocess;

import com.cyvafen.premiumprocess.ui.DetailExperiencePPFragment;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributePremiumProcessFragment$premium_process_release$DetailExperiencePPFragmentSubcomponent extends AndroidInjector<DetailExperiencePPFragment> {
  interface Factory extends AndroidInjector.Factory<DetailExperiencePPFragment> {}
}
