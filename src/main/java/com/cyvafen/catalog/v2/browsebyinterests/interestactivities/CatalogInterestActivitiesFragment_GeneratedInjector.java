/*
 * Declares one method that takes a CatalogInterestActivitiesFragment and returns nothing;
 * implementations decide the effect.
 */
package com.cyvafen.catalog.v2.browsebyinterests.interestactivities;

public interface CatalogInterestActivitiesFragment_GeneratedInjector {
  void injectCatalogInterestActivitiesFragment(
      CatalogInterestActivitiesFragment catalogInterestActivitiesFragment);
}
