/*
 * Declares one method that takes a CatalogArticleCollectionsDetailsFragment and returns nothing;
 * what it does depends on the implementation.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails;

public interface CatalogArticleCollectionsDetailsFragment_GeneratedInjector {
  void injectCatalogArticleCollectionsDetailsFragment(
      CatalogArticleCollectionsDetailsFragment catalogArticleCollectionsDetailsFragment);
}
