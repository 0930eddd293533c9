/*
 * provide always returns true and holds no state or other logic.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity;

public final class ChangeActivityViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
