/*
 * Lets Dagger inject an ExploreHomeFragment's members; the nested Factory builds the
 * AndroidInjector from the fragment instance it receives.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.explore.home.ExploreHomeFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeExploreHomeFragment$catalog_release$ExploreHomeFragmentSubcomponent extends AndroidInjector<ExploreHomeFragment> {
  interface Factory extends AndroidInjector.Factory<ExploreHomeFragment> {}
}
