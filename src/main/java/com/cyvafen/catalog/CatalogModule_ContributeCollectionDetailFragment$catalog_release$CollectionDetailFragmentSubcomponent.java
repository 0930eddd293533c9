/*
 * Lets Dagger inject members into a CollectionDetailFragment; the nested Factory receives the
 * fragment and returns the AndroidInjector for that instance.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCollectionDetailFragment$catalog_release$CollectionDetailFragmentSubcomponent extends AndroidInjector<CollectionDetailFragment> {
  interface Factory extends AndroidInjector.Factory<CollectionDetailFragment> {}
}
