/*
 * Lets Dagger fill the injected members of a CatalogExpertDetailsFragment; the nested Factory
 * takes that fragment instance and creates an AndroidInjector for it.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.CatalogExpertDetailsFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeExpertDetails$catalog_release$CatalogExpertDetailsFragmentSubcomponent extends AndroidInjector<CatalogExpertDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogExpertDetailsFragment> {}
}
