/*
 * Declares the Dagger AndroidInjector subcomponent for SkillContentFragment, along with the
 * Factory that Dagger uses to create its per-instance injector.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.explore.skillcontent.SkillContentFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeSkillContentFragment$catalog_release$SkillContentFragmentSubcomponent
        extends AndroidInjector<SkillContentFragment> {
    interface Factory
            extends AndroidInjector.Factory<SkillContentFragment> {
    }
}
