/*
 * Exposes one static provide method that takes no input and returns true.
 */
package com.cyvafen.catalog.v2.masterclasses.detail;

public final class MasterClassDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
