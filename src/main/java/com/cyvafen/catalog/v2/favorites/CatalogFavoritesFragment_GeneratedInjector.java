/*
 * Declares the single method that receives a CatalogFavoritesFragment for injection.
 */
package com.cyvafen.catalog.v2.favorites;

public interface CatalogFavoritesFragment_GeneratedInjector {
  void injectCatalogFavoritesFragment(CatalogFavoritesFragment catalogFavoritesFragment);
}
