/*
 * Holds one static method that always returns the constant true and has no state.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails;

public final class CatalogExpertDetailsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
