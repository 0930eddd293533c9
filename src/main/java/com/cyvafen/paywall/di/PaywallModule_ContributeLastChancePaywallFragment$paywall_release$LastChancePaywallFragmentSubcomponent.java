/*
 * Declares the dagger.android injector for LastChancePaywallFragment. Its Factory builds that
 * injector from one fragment instance.
 */
package com.cyvafen.paywall.di;

import com.cyvafen.paywall.lastchance.LastChancePaywallFragment;

import dagger.android.AndroidInjector;

public interface PaywallModule_ContributeLastChancePaywallFragment$paywall_release$LastChancePaywallFragmentSubcomponent extends AndroidInjector<LastChancePaywallFragment> {
  interface Factory extends AndroidInjector.Factory<LastChancePaywallFragment> {}
}
