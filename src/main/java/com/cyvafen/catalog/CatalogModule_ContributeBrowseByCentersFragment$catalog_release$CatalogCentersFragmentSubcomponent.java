/*
 * Lets Dagger inject a CatalogCentersFragment's members; the nested Factory takes the fragment and
 * returns an AndroidInjector for that instance.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.browsebycenter.CatalogCentersFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeBrowseByCentersFragment$catalog_release$CatalogCentersFragmentSubcomponent extends AndroidInjector<CatalogCentersFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogCentersFragment> {}
}
