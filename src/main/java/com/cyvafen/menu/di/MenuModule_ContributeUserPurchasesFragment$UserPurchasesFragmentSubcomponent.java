/*
 * Declares the Dagger Android subcomponent that member-injects UserPurchasesFragment; its nested
 * Factory creates an injector for each fragment instance passed in.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.purchasesdetail.UserPurchasesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MenuModule_ContributeUserPurchasesFragment$UserPurchasesFragmentSubcomponent
        extends AndroidInjector<UserPurchasesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserPurchasesFragment> {
    }
}
