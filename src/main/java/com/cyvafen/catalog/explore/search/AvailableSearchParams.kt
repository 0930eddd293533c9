/*
 * Holds the area and skill groups offered for search; either one may be absent and defaults to
 * null.
 */
package com.cyvafen.catalog.explore.search

import com.cyvafen.model.search.SearchAreaGroup
import com.cyvafen.model.search.SearchSkillGroup

data class AvailableSearchParams(
    val areaList: SearchAreaGroup? = null,
    val skillList: SearchSkillGroup? = null
)
