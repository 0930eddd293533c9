/*
 * Injector for CatalogActivitiesFragment; Dagger calls the nested Factory with the fragment to
 * obtain an AndroidInjector, then injects its members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.activities.CatalogActivitiesFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCatalogActivitiesFragment$catalog_release$CatalogActivitiesFragmentSubcomponent extends AndroidInjector<CatalogActivitiesFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogActivitiesFragment> {}
}
