/*
 * Injector for BrowseByAgeFragment; the nested Factory builds it from a fragment instance so
 * Dagger can inject its members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.activities.browsebyage.BrowseByAgeFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeBrowseAgeViewAllFragment$catalog_release$BrowseByAgeFragmentSubcomponent extends AndroidInjector<BrowseByAgeFragment> {
  interface Factory extends AndroidInjector.Factory<BrowseByAgeFragment> {}
}
