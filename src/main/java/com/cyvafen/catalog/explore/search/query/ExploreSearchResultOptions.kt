package com.cyvafen.catalog.explore.search.query

data class ExploreSearchResultOptions(
    var searchTermResult: String? = null,
    var ageRangeResultValue: Pair<Int, Int>? = (0 to 48),

    val selectedAreasResult: Set<OptionData>? = null,
    val selectedSkillsResult: Set<OptionData>? = null,
    val selectedTypesResult: Set<OptionData>? = null,
)
