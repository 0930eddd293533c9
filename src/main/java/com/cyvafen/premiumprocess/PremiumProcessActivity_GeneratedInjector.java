/*
 * Declares one void method that accepts a PremiumProcessActivity instance.
 */
package com.cyvafen.premiumprocess;

public interface PremiumProcessActivity_GeneratedInjector {
  void injectPremiumProcessActivity(PremiumProcessActivity premiumProcessActivity);
}
