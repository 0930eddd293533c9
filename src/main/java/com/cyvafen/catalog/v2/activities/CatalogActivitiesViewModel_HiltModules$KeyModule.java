/*
 * One static method, taking no input, that returns true.
 */
package com.cyvafen.catalog.v2.activities;

public final class CatalogActivitiesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
