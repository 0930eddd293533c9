/*
 * Exposes one static method that always returns true, with no input or state involved.
 */
package com.cyvafen.catalog.v2.browsebyinterests;

public final class CatalogInterestsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
