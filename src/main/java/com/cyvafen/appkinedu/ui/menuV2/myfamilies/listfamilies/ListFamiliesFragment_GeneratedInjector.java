/*
 * Declares a single method that receives a ListFamiliesFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies;

public interface ListFamiliesFragment_GeneratedInjector {
  void injectListFamiliesFragment(ListFamiliesFragment listFamiliesFragment);
}
