/*
 * Lets Dagger fill the injected members of a CatalogBrowseByExpertsFragment; the nested Factory
 * builds that injector from the fragment instance it is handed.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.browsebyexpert.CatalogBrowseByExpertsFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeBrowseExpertViewAllFragment$catalog_release$CatalogBrowseByExpertsFragmentSubcomponent extends AndroidInjector<CatalogBrowseByExpertsFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogBrowseByExpertsFragment> {}
}
