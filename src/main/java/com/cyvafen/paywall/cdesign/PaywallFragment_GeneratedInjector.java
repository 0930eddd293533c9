/*
 * Declares one call that takes the cdesign PaywallFragment so its dependencies can be set.
 */
package com.cyvafen.paywall.cdesign;

public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment fragment);
}
