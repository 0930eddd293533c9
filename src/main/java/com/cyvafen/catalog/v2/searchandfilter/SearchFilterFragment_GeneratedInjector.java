/*
 * Declares a single method that receives a SearchFilterFragment so its dependencies can be filled
 * in.
 */
package com.cyvafen.catalog.v2.searchandfilter;

public interface SearchFilterFragment_GeneratedInjector {
  void injectSearchFilterFragment(SearchFilterFragment searchFilterFragment);
}
