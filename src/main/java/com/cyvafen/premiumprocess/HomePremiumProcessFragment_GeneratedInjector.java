/*
 * Declares one void method that accepts a HomePremiumProcessFragment instance.
 */
package com.cyvafen.premiumprocess;

public interface HomePremiumProcessFragment_GeneratedInjector {
  void injectHomePremiumProcessFragment(HomePremiumProcessFragment homePremiumProcessFragment);
}
