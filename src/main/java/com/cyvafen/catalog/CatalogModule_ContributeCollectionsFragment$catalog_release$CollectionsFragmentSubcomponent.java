/*
 * Injector type for CollectionsFragment: the nested Factory creates it from the fragment, and
 * Dagger then injects the fragment's members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.explore.collections.CollectionsFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCollectionsFragment$catalog_release$CollectionsFragmentSubcomponent extends AndroidInjector<CollectionsFragment> {
  interface Factory extends AndroidInjector.Factory<CollectionsFragment> {}
}
