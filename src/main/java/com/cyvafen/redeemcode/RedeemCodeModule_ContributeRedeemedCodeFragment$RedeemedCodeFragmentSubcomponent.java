/*
 * Declares an AndroidInjector subcomponent for RedeemedCodeFragment, with a nested Factory that
 * dagger.android uses to create that subcomponent for a given fragment instance.
 */
package com.cyvafen.redeemcode;

import com.cyvafen.redeemcode.redeemed.RedeemedCodeFragment;

import dagger.android.AndroidInjector;

public interface RedeemCodeModule_ContributeRedeemedCodeFragment$RedeemedCodeFragmentSubcomponent
    extends AndroidInjector<RedeemedCodeFragment> {

  /** Factory to create the respective subcomponent. */
  interface Factory extends AndroidInjector.Factory<RedeemedCodeFragment> {}
}
