/*
 * Declares the one method through which a SearchCategoryDetailFragment gets its dependencies
 * injected.
 */
package com.cyvafen.catalog.v2.searchcategorydetail;

public interface SearchCategoryDetailFragment_GeneratedInjector {
  void injectSearchCategoryDetailFragment(SearchCategoryDetailFragment searchCategoryDetailFragment);
}
