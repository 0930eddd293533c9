/*
 * Declares one method that takes a CatalogExploreArticlesFragment and returns nothing;
 * implementers decide its effect.
 */
package com.cyvafen.catalog.v2.classes.explorearticles;

public interface CatalogExploreArticlesFragment_GeneratedInjector {
  void injectCatalogExploreArticlesFragment(CatalogExploreArticlesFragment catalogExploreArticlesFragment);
}
