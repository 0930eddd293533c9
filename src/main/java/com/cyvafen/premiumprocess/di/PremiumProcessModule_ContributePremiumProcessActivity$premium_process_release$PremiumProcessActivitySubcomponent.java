/*
 * Declares the dagger.android subcomponent that injects members into a PremiumProcessActivity.
 */
package com.cyvafen.premiumprocess.di;

import com.cyvafen.premiumprocess.PremiumProcessActivity;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributePremiumProcessActivity$premium_process_release$PremiumProcessActivitySubcomponent extends AndroidInjector<PremiumProcessActivity> {
  /**
   * Creates that injector for a given activity instance.
   */
  interface Factory extends AndroidInjector.Factory<PremiumProcessActivity> {}
}
