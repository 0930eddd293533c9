/*
 * Declares a Dagger AndroidInjector subcomponent for SearchFilterResultsFragment; its nested
 * Factory creates the injector that fills that fragment's injected members.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.v2.searchandfilter.searchresult.SearchFilterResultsFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeSearchFilterResultsFragment$catalog_release$SearchFilterResultsFragmentSubcomponent
        extends AndroidInjector<SearchFilterResultsFragment> {
    interface Factory
            extends AndroidInjector.Factory<SearchFilterResultsFragment> {
    }
}
