/*
 * Holds one static method that always returns the constant true, with no inputs and no state.
 */
package com.cyvafen.catalog.v2.classes.explorearticles;

public final class CatalogExploreArticlesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
