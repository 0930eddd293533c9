/*
 * Declares a single method that receives a DefaultFamilyFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow;

public interface DefaultFamilyFragment_GeneratedInjector {
  void injectDefaultFamilyFragment(DefaultFamilyFragment defaultFamilyFragment);
}
