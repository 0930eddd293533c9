/*
 * Holds one stateless static method whose result is always the constant true.
 */
package com.cyvafen.menu.myEditBaby.fileChanged;

public final class FileChangedViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
