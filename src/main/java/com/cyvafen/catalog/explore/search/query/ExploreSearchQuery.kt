/*
 * Read-only search query holding an optional term, an optional age range and sets of area, skill
 * and content-type ids.
 */
package com.cyvafen.catalog.explore.search.query

import java.io.Serializable

interface ExploreSearchQuery : Serializable {
    val searchTerm: String?
    val ageRange: Pair<Int, Int>?
    val selectedAreas: Set<Int>
    val selectedSkills: Set<Int>
    val selectedTypes: Set<SearchContentType>
}
