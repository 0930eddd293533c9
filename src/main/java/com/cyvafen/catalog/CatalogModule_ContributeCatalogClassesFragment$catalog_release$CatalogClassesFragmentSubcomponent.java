/*
 * Injector for CatalogClassesFragment; the nested Factory turns a fragment instance into the
 * AndroidInjector that fills its injected members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.classes.CatalogClassesFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeCatalogClassesFragment$catalog_release$CatalogClassesFragmentSubcomponent extends AndroidInjector<CatalogClassesFragment> {
  interface Factory extends AndroidInjector.Factory<CatalogClassesFragment> {}
}
