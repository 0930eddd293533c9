/*
 * Lets Dagger fill a CatalogSearchFragment's injected members; the nested Factory returns an
 * AndroidInjector for the fragment it is given.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.explore.search.CatalogSearchFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCatalogSearchFragment$catalog_release$CatalogSearchFragmentSubcomponent extends AndroidInjector<CatalogSearchFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogSearchFragment> {}
}
