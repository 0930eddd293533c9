/*
 * Injector type for CatalogFavoritesFragment: the nested Factory creates an AndroidInjector from
 * the fragment so Dagger can inject its members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.favorites.CatalogFavoritesFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeFavoritesFragment$catalog_release$CatalogFavoritesFragmentSubcomponent extends AndroidInjector<CatalogFavoritesFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogFavoritesFragment> {}
}
