/*
 * Holds CollectionByExpert results and a loading flag; defaults mean loading, with no results.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.state

import com.cyvafen.model.catalog.v2.CollectionByExpert

data class UiState(
    val results: List<CollectionByExpert> = emptyList(),
    val isLoading: Boolean = true
)
