/*
 * Injector type for MasterClassDetailFragment: Dagger obtains it from the nested Factory by
 * passing the fragment, then injects that fragment's members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeMasterClassDetailFragment$catalog_release$MasterClassDetailFragmentSubcomponent extends AndroidInjector<MasterClassDetailFragment> {
  interface Factory extends AndroidInjector.Factory<MasterClassDetailFragment> {}
}
