/*
 * Declares the injector for CatalogBrowseBySubjectsFragment: extending AndroidInjector lets Dagger
 * inject its members, and the nested Factory creates that injector from a fragment instance.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.activities.browsebysubject.CatalogBrowseBySubjectsFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCatalogBrowseBySubjectsFragment$catalog_release$CatalogBrowseBySubjectsFragmentSubcomponent extends AndroidInjector<CatalogBrowseBySubjectsFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogBrowseBySubjectsFragment> {}
}
