/*
 * Dagger subcomponent that injects a RedeemCodeFragment; its nested Factory is how Dagger's
 * Android injection creates the subcomponent.
 */
package com.cyvafen.redeemcode;

import com.cyvafen.redeemcode.redeem.RedeemCodeFragment;

import dagger.android.AndroidInjector;

public interface RedeemCodeModule_ContributeRedeemCodeFragment$RedeemCodeFragmentSubcomponent
    extends AndroidInjector<RedeemCodeFragment> {
  interface Factory extends AndroidInjector.Factory<RedeemCodeFragment> {}
}
