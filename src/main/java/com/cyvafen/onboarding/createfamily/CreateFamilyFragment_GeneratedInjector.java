/*
 * Declares the one method a component uses to fill in the dependencies of CreateFamilyFragment.
 */
package com.cyvafen.onboarding.createfamily;

public interface CreateFamilyFragment_GeneratedInjector {
  void injectCreateFamilyFragment(CreateFamilyFragment createFamilyFragment);
}
