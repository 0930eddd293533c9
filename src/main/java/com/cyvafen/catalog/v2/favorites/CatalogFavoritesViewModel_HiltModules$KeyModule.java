package com.cyvafen.catalog.v2.favorites;

public final class CatalogFavoritesViewModel_HiltModules$KeyModule {
  /**
   * The result is a fixed true and carries no data. Only the presence of this binding for the view
   * model matters.
   */
  public static boolean provide() {
    return true;
  }
}
