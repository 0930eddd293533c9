/*
 * Declares a single method that receives an EditBabyFragment to be injected.
 */
package com.cyvafen.menu.myEditBaby;

public interface EditBabyFragment_GeneratedInjector {
  void injectEditBabyFragment(EditBabyFragment editBabyFragment);
}
