/*
 * Declares the Dagger Android subcomponent that injects members into SearchFilterFragment, with a
 * nested Factory that builds the injector for a given fragment instance.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.searchandfilter.SearchFilterFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeSearchFilterFragment$catalog_release$SearchFilterFragmentSubcomponent
        extends AndroidInjector<SearchFilterFragment> {
    interface Factory
            extends AndroidInjector.Factory<SearchFilterFragment> {
    }
}
