/*
 * Declares one method that takes a SubcategoriesFragment and returns nothing; its behaviour lies
 * with implementations.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories;

public interface SubcategoriesFragment_GeneratedInjector {
  void injectSubcategoriesFragment(SubcategoriesFragment subcategoriesFragment);
}
