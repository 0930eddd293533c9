/*
 * Exposes one static method that always returns true and reads no input or state.
 */
package com.cyvafen.catalog.v2.activities.prenatalcollectiondetail;

public final class PrenatalCollectionDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
