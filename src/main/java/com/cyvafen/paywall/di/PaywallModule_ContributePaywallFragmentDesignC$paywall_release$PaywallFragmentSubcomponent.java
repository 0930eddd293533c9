/*
 * Declares the dagger.android injector for the cdesign PaywallFragment; the import picks this
 * class over the bdesign one.
 */
package com.cyvafen.paywall.di;

import com.cyvafen.paywall.cdesign.PaywallFragment;

import dagger.android.AndroidInjector;

public interface PaywallModule_ContributePaywallFragmentDesignC$paywall_release$PaywallFragmentSubcomponent extends AndroidInjector<PaywallFragment> {
  interface Factory extends AndroidInjector.Factory<PaywallFragment> {}
}
