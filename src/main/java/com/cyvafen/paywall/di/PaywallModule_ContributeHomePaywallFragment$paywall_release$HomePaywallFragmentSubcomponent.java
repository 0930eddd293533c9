/*
 * Declares the dagger.android injector for HomePaywallFragment. Its nested Factory builds that
 * injector from a fragment instance.
 */
package com.cyvafen.paywall.di;

import com.cyvafen.paywall.HomePaywallFragment;

import dagger.android.AndroidInjector;

public interface PaywallModule_ContributeHomePaywallFragment$paywall_release$HomePaywallFragmentSubcomponent extends AndroidInjector<HomePaywallFragment> {
  interface Factory extends AndroidInjector.Factory<HomePaywallFragment> {}
}
