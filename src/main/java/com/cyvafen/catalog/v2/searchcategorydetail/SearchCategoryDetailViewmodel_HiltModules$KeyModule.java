/*
 * Supplies a constant true from provide(), taking no input and keeping no state.
 */
package com.cyvafen.catalog.v2.searchcategorydetail;

public final class SearchCategoryDetailViewmodel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
