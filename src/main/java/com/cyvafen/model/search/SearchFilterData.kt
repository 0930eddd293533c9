/*
 * Bundles the content-type, area and skill groups into one value where none may be null.
 */
package com.cyvafen.model.search

data class SearchFilterData(
    val typeContent: SearchContentType,
    val areas: SearchAreaGroup,
    val skills: SearchSkillGroup
)
