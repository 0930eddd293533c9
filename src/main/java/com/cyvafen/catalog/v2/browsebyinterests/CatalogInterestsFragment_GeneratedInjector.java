/*
 * Declares one method that takes a CatalogInterestsFragment and returns nothing; the behaviour
 * lies in implementations.
 */
package com.cyvafen.catalog.v2.browsebyinterests;

public interface CatalogInterestsFragment_GeneratedInjector {
  void injectCatalogInterestsFragment(CatalogInterestsFragment catalogInterestsFragment);
}
