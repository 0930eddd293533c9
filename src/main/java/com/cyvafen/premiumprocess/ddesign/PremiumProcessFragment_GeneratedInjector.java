/*
 * Declares the one method that hands a PremiumProcessFragment its dependencies.
 */
package com.cyvafen.premiumprocess.ddesign;

public interface PremiumProcessFragment_GeneratedInjector {
  void injectPremiumProcessFragment(PremiumProcessFragment premiumProcessFragment);
}
