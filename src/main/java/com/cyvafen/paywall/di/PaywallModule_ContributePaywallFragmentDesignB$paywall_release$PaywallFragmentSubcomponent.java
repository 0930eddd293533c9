/*
 * Declares the dagger.android injector for the bdesign PaywallFragment, which is distinct from the
 * cdesign class of the same name.
 */
package com.cyvafen.paywall.di;

import com.cyvafen.paywall.bdesign.PaywallFragment;

import dagger.android.AndroidInjector;

public interface PaywallModule_ContributePaywallFragmentDesignB$paywall_release$PaywallFragmentSubcomponent extends AndroidInjector<PaywallFragment> {
  interface Factory extends AndroidInjector.Factory<PaywallFragment> {}
}
