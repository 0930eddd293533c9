/*
 * Defines the Dagger AndroidInjector subcomponent for SearchResultsFragment, whose nested Factory
 * creates an injector bound to a given fragment instance.
 */
package com.cyvafen.catalog;

import com.cyvafen.catalog.explore.searchresults.SearchResultsFragment;

import dagger.android.AndroidInjector;

public interface CatalogModule_ContributeSearchResultsFragmentdf$catalog_release$SearchResultsFragmentSubcomponent
        extends AndroidInjector<SearchResultsFragment> {
    interface Factory
            extends AndroidInjector.Factory<SearchResultsFragment> {
    }
}
