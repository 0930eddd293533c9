/*
 * Declares one method that takes a CatalogExpertDetailsFragment and returns nothing; its effect is
 * left to implementers.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails;

public interface CatalogExpertDetailsFragment_GeneratedInjector {
  void injectCatalogExpertDetailsFragment(CatalogExpertDetailsFragment catalogExpertDetailsFragment);
}
