/*
 * Declares the injector for CatalogInterestActivitiesFragment: extending AndroidInjector lets
 * Dagger inject its members, and the nested Factory builds that injector from the fragment
 * instance it is given.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.browsebyinterests.interestactivities.CatalogInterestActivitiesFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeInterestActivitiesFragment$catalog_release$CatalogInterestActivitiesFragmentSubcomponent extends AndroidInjector<CatalogInterestActivitiesFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogInterestActivitiesFragment> {}
}
