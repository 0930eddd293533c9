/*
 * Maps a search query to the text on its chip. Ranges and free text are used as they are, and
 * content-type and area filters go through a string resource.
 */
package com.cyvafen.catalog.v2.searchandfilter.helper

import android.content.Context
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.utilitiesandroid.resources

/**
 * Helper class that resolves the display text of the Catalog search queries.
 * */
class CatalogSearchHelper {
    fun getDisplayTextBasedOnQueryType(query: SearchQuery, context: Context): String {
        // The when covers the sealed class with no else branch, so a new SearchQuery subtype will
        // not compile until it gets a branch here.
        return when (query) {
            is SearchQuery.AgeFilter -> query.range.range
            is SearchQuery.ContentTypeFilter -> context.getString(query.type.resources().string)
            is SearchQuery.AreaFilter -> context.getString(query.data.resources().string)
            is SearchQuery.PrenatalAgeFilter -> query.data.range
            is SearchQuery.Query -> query.query
        }
    }
}
