/*
 * Exposes one static provide method whose result is always true.
 */
package com.cyvafen.catalog.v2.masterclasses;

public final class MasterClassesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
