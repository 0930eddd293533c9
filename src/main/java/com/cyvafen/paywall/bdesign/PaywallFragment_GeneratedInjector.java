/*
 * Declares one call that takes a PaywallFragment so its dependencies can be set.
 */
package com.cyvafen.paywall.bdesign;

public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment fragment);
}
