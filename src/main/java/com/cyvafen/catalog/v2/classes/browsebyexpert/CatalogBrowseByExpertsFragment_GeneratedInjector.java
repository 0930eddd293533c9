/*
 * Declares one method that takes a CatalogBrowseByExpertsFragment and returns nothing; what it
 * does is up to whoever implements it.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert;

public interface CatalogBrowseByExpertsFragment_GeneratedInjector {
  void injectCatalogBrowseByExpertsFragment(CatalogBrowseByExpertsFragment catalogBrowseByExpertsFragment);
}
