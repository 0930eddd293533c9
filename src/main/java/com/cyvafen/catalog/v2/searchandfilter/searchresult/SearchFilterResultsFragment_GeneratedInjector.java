/*
 * Declares a single method that receives a SearchFilterResultsFragment so its dependencies can be
 * filled in.
 */
package com.cyvafen.catalog.v2.searchandfilter.searchresult;

public interface SearchFilterResultsFragment_GeneratedInjector {
  void injectSearchFilterResultsFragment(SearchFilterResultsFragment searchFilterResultsFragment);
}
