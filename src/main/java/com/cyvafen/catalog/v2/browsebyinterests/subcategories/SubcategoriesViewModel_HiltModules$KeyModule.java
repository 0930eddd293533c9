/*
 * Exposes one static method that always returns true and reads no input or state.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories;

public final class SubcategoriesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
