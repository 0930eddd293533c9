/*
 * Declares a single method accepting a HomePaywallFragment; implementing classes decide its
 * behavior.
 */
package com.cyvafen.paywall;

public interface HomePaywallFragment_GeneratedInjector {
  void injectHomePaywallFragment(HomePaywallFragment homePaywallFragment);
}
