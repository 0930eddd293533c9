/*
 * Declares a single method that receives a DefaultFamilySuccessFragment, and what it does is left
 * to implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow;

public interface DefaultFamilySuccessFragment_GeneratedInjector {
  void injectDefaultFamilySuccessFragment(DefaultFamilySuccessFragment defaultFamilySuccessFragment);
}
