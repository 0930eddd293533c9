/*
 * Declares one method that takes an ExperiencePaywallFragment; implementers provide what it does.
 */
package com.cyvafen.paywall.adesign;

public interface ExperiencePaywallFragment_GeneratedInjector {
  void injectExperiencePaywallFragment(ExperiencePaywallFragment experiencePaywallFragment);
}
