/*
 * Contains a static method that returns the constant true.
 */
package com.cyvafen.catalog.v2.activities.browsebyage;

public final class BrowseByAgeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
