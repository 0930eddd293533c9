/*
 * Holds one static method that returns the constant true.
 */
package com.cyvafen.catalog.explore.collectiondetail;

public final class CollectionDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
