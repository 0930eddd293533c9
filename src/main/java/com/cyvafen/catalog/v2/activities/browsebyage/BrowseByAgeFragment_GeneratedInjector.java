/*
 * Contract with one void method that accepts a BrowseByAgeFragment to inject.
 */
package com.cyvafen.catalog.v2.activities.browsebyage;

public interface BrowseByAgeFragment_GeneratedInjector {
  void injectBrowseByAgeFragment(BrowseByAgeFragment browseByAgeFragment);
}
