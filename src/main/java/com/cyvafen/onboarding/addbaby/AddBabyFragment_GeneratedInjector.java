/*
 * Declares a single method that accepts an AddBabyFragment and returns nothing.
 */
package com.cyvafen.onboarding.addbaby;

public interface AddBabyFragment_GeneratedInjector {
  void injectAddBabyFragment(AddBabyFragment addBabyFragment);
}
