/*
 * Editable ExploreSearchQuery. The term and range can be reassigned, while the three sets are
 * fixed references edited in place and start empty.
 */
package com.cyvafen.catalog.explore.search.query

data class MutableExploreSearchQuery(
    override var searchTerm: String? = null,
    override var ageRange: Pair<Int, Int>? = null,
    override val selectedAreas: MutableSet<Int> = mutableSetOf(),
    override val selectedSkills: MutableSet<Int> = mutableSetOf(),
    override val selectedTypes: MutableSet<SearchContentType> = mutableSetOf(),
) : ExploreSearchQuery
