/*
 * Declares the injector for PrenatalCollectionDetailFragment; the nested Factory takes the
 * fragment instance and creates the AndroidInjector that Dagger then uses to inject its members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.activities.prenatalcollectiondetail.PrenatalCollectionDetailFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributePrenatalCollectionDetailFragment$catalog_release$PrenatalCollectionDetailFragmentSubcomponent extends AndroidInjector<PrenatalCollectionDetailFragment> {
  interface Factory extends AndroidInjector.Factory<PrenatalCollectionDetailFragment> {}
}
