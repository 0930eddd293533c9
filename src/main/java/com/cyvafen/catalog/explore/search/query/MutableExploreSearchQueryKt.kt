/*
 * Copies any ExploreSearchQuery into a MutableExploreSearchQuery. Each set is copied with
 * toMutableSet, so changing the copy's sets leaves the source's sets unchanged.
 */
@file:JvmName("MutableExploreSearchQueryKt")

package com.cyvafen.catalog.explore.search.query

fun ExploreSearchQuery.toMutableExploreSearchQuery(): MutableExploreSearchQuery {
    return MutableExploreSearchQuery(
        searchTerm = this.searchTerm,
        ageRange = this.ageRange,
        selectedAreas = this.selectedAreas.toMutableSet(),
        selectedSkills = this.selectedSkills.toMutableSet(),
        selectedTypes = this.selectedTypes.toMutableSet(),
    )
}
