/*
 * Declares a single method that receives a SearchResultFragment so its dependencies can be filled
 * in.
 */
package com.cyvafen.catalog.v2.searchResult;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
