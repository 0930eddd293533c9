/*
 * Offers a no-argument static provide method that returns true on every call, with no fields or
 * side effects.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods;

public final class SelectFoodsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
