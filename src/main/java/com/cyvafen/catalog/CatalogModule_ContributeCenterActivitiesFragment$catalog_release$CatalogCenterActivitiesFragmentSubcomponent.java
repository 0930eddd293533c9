/*
 * Declares the injector for CatalogCenterActivitiesFragment; the nested Factory takes the fragment
 * instance and creates the AndroidInjector that Dagger uses to inject its members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities.CatalogCenterActivitiesFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCenterActivitiesFragment$catalog_release$CatalogCenterActivitiesFragmentSubcomponent extends AndroidInjector<CatalogCenterActivitiesFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogCenterActivitiesFragment> {}
}
