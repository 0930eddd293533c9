/*
 * Lets Dagger fill a MasterClassesFragment's injected members; the nested Factory builds an
 * AndroidInjector for the fragment it receives.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.masterclasses.MasterClassesFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeMasterClassesFragment$catalog_release$MasterClassesFragmentSubcomponent extends AndroidInjector<MasterClassesFragment> {
  interface Factory extends AndroidInjector.Factory<MasterClassesFragment> {}
}
