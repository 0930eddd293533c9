/*
 * Holds one static method that always returns the constant true, with no inputs and no side
 * effects.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert;

public final class CatalogBrowseByExpertsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
