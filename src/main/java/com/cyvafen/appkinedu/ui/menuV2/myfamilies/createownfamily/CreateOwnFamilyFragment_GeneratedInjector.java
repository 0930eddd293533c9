/*
 * Declares a single method that receives a CreateOwnFamilyFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.createownfamily;

public interface CreateOwnFamilyFragment_GeneratedInjector {
  void injectCreateOwnFamilyFragment(CreateOwnFamilyFragment createOwnFamilyFragment);
}
