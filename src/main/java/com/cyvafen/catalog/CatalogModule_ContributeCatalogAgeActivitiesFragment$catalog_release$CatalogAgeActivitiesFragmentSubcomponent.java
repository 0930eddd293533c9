/*
 * Lets Dagger inject members into a CatalogAgeActivitiesFragment; the nested Factory receives the
 * fragment instance and creates the AndroidInjector that performs the injection.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.activities.browsebyage.details.CatalogAgeActivitiesFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCatalogAgeActivitiesFragment$catalog_release$CatalogAgeActivitiesFragmentSubcomponent extends AndroidInjector<CatalogAgeActivitiesFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogAgeActivitiesFragment> {}
}
