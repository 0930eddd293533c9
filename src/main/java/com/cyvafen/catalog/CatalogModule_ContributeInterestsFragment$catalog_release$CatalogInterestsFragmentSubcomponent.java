/*
 * Injector for CatalogInterestsFragment; the nested Factory takes the fragment instance and
 * returns the AndroidInjector Dagger uses to fill its injected members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.browsebyinterests.CatalogInterestsFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeInterestsFragment$catalog_release$CatalogInterestsFragmentSubcomponent extends AndroidInjector<CatalogInterestsFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogInterestsFragment> {}
}
