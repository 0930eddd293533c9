/*
 * Injector for CatalogExploreArticlesFragment; Dagger passes the fragment to the nested Factory to
 * get an AndroidInjector, which then injects the fragment's members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.explorearticles.CatalogExploreArticlesFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeExploreArticlesFragment$catalog_release$CatalogExploreArticlesFragmentSubcomponent extends AndroidInjector<CatalogExploreArticlesFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogExploreArticlesFragment> {}
}
