/*
 * Offers one static method that returns true on every call and holds no state.
 */
package com.cyvafen.menu.myEditBaby;

public final class EditBabyViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
