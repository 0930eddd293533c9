/*
 * Declares a Dagger AndroidInjector subcomponent and matching Factory for
 * CatalogSkillCollectionFragment, so that fragment's dependencies can be injected through the
 * AndroidInjector mechanism.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.CatalogSkillCollectionFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeSkillCollectionFragment$catalog_release$CatalogSkillCollectionFragmentSubcomponent
        extends AndroidInjector<CatalogSkillCollectionFragment> {
    interface Factory
            extends AndroidInjector.Factory<CatalogSkillCollectionFragment> {
    }
}
