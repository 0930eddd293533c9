/*
 * Provides one static method that returns the constant true.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.details;

public final class CatalogAgeActivitiesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
