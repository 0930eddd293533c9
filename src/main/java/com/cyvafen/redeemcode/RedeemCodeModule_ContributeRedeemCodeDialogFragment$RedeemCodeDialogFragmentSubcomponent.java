/*
 * Declares an AndroidInjector subcomponent for RedeemCodeDialogFragment, with a nested Factory
 * that dagger.android uses to create it for a given fragment.
 */
package com.cyvafen.redeemcode;

import com.cyvafen.redeemcode.redeem.RedeemCodeDialogFragment;

import dagger.android.AndroidInjector;

public interface RedeemCodeModule_ContributeRedeemCodeDialogFragment$RedeemCodeDialogFragmentSubcomponent
        extends AndroidInjector<RedeemCodeDialogFragment> {
    interface Factory extends AndroidInjector.Factory<RedeemCodeDialogFragment> {
    }
}
