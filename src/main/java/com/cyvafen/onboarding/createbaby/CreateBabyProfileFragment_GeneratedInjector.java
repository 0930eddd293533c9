/*
 * Declares the one method a component uses to fill in the dependencies of
 * CreateBabyProfileFragment.
 */
package com.cyvafen.onboarding.createbaby;

public interface CreateBabyProfileFragment_GeneratedInjector {
  void injectCreateBabyProfileFragment(CreateBabyProfileFragment createBabyProfileFragment);
}
