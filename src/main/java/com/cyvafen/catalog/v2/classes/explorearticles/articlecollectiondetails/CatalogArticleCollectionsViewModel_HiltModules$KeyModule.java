/*
 * Holds one static method that always returns the constant true and has no side effects.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails;

public final class CatalogArticleCollectionsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
