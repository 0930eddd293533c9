/*
 * Names the three display states of the search screen.
 */
package com.cyvafen.catalog.v2.searchResult

enum class SearchScreenState {
    InitialLoading,
    Results,
    EmptyResults
}
