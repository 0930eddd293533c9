/*
 * Contract with one void method that accepts a CatalogAgeActivitiesFragment to inject.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.details;

public interface CatalogAgeActivitiesFragment_GeneratedInjector {
  void injectCatalogAgeActivitiesFragment(
      CatalogAgeActivitiesFragment catalogAgeActivitiesFragment);
}
