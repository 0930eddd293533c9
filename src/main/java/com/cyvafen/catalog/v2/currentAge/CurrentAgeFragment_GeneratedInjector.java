/*
 * Declares one method that takes a CurrentAgeFragment and returns nothing; implementers define its
 * effect.
 */
package com.cyvafen.catalog.v2.currentAge;

public interface CurrentAgeFragment_GeneratedInjector {
  void injectCurrentAgeFragment(CurrentAgeFragment currentAgeFragment);
}
