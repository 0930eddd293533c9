/*
 * Declares a single method that receives a DetailFamilyFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily;

public interface DetailFamilyFragment_GeneratedInjector {
  void injectDetailFamilyFragment(DetailFamilyFragment detailFamilyFragment);
}
