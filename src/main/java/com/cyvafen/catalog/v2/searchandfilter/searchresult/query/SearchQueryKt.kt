/*
 * Turns filter lists into strings. For example, an age range from 2 to 5 becomes "2-5", areas give
 * their areaName and content types give their name.
 */
@file:JvmName("SearchQueryKt")

package com.cyvafen.catalog.v2.searchandfilter.searchresult.query

fun List<SearchQuery.AgeFilter>.toAgeFilterList(): List<String> = this.map {
    "${it.range.minAge}-${it.range.maxAge}"
}

fun List<SearchQuery.AreaFilter>.toAreaFilterList(): List<String> = this.map {
    it.data.areaName
}

fun List<SearchQuery.ContentTypeFilter>.toContentTypeFilterList(): List<String> = this.map {
    it.type.name
}
