/*
 * Holds search result options: a term, an age range that defaults to 0 to 48, and three nullable
 * sets of options.
 */
package com.cyvafen.catalog.explore.search.query

data class ExploreSearchResultOptions(
    var searchTermResult: String? = null,
    var ageRangeResultValue: Pair<Int, Int>? = (0 to 48),

    val selectedAreasResult: MutableSet<OptionData>? = null,
    val selectedSkillsResult: MutableSet<OptionData>? = null,
    val selectedTypesResult: MutableSet<OptionData>? = null,
)
