/*
 * Lets Dagger inject a CatalogHomeFragment's members; the nested Factory creates the injector from
 * the fragment instance.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.home.CatalogHomeFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCatalogHomeFragment$catalog_release$CatalogHomeFragmentSubcomponent extends AndroidInjector<CatalogHomeFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogHomeFragment> {}
}
