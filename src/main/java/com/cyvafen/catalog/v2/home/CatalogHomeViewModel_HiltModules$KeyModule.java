/*
 * Exposes one static provide method that returns the constant true.
 */
package com.cyvafen.catalog.v2.home;

public final class CatalogHomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
