/*
 * Declares a dagger.android subcomponent that injects RateActivityDialogFragment, with a nested
 * Factory that creates the subcomponent for a given fragment instance.
 */
package com.cyvafen.rateactivity.di;

import com.cyvafen.rateactivity.RateActivityDialogFragment;

import dagger.android.AndroidInjector;

public interface RateActivityModule_ContributeRateActivityDialogFragment$rate_activity_release$RateActivityDialogFragmentSubcomponent
    extends AndroidInjector<RateActivityDialogFragment> {

  /** Factory to create the respective subcomponent. */
  interface Factory extends AndroidInjector.Factory<RateActivityDialogFragment> {}
}
