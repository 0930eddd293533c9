/*
 * Declares one void method that accepts a PremiumProcessFragment instance.
 */
package com.cyvafen.premiumprocess.cdesign;

public interface PremiumProcessFragment_GeneratedInjector {
  void injectPremiumProcessFragment(PremiumProcessFragment premiumProcessFragment);
}
