/*
 * Injector type for BrowseBySkillFragment: AndroidInjector injects its members, and the nested
 * Factory creates one from the fragment instance given.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.activities.browsebyskill.BrowseBySkillFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeBrowseBySkillFragment$catalog_release$BrowseBySkillFragmentSubcomponent extends AndroidInjector<BrowseBySkillFragment> {
  interface Factory extends AndroidInjector.Factory<BrowseBySkillFragment> {}
}
