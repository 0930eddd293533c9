/*
 * Models the search and filter criteria shown as chips, with one subclass per kind. AgeFilter,
 * AreaFilter and Query keep reference equality. ContentTypeFilter and PrenatalAgeFilter compare
 * their single value instead, and this decides how chip ids and diffs behave.
 */
package com.cyvafen.catalog.v2.searchandfilter.searchresult.query

import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.common.ActivityContentType
import com.cyvafen.model.common.CyvafenArea

/**
 * Sealed class that holds all possible types of search queries.
 */
sealed class SearchQuery {
    class AgeFilter(val range: AgeRange) : SearchQuery()
    class AreaFilter(val data: CyvafenArea) : SearchQuery()
    /**
     * Two filters with the same type are equal and share a hash, so rebuilt lists of them still
     * compare equal.
     */
    class ContentTypeFilter(val type: ActivityContentType) : SearchQuery() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentTypeFilter) return false

            return type == other.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }
    }

    class PrenatalAgeFilter protected constructor() : SearchQuery() {
        /**
         * Only this class can assign data. Because equals, hashCode and toString all read it, they
         * throw if they run before it is set.
         */
        lateinit var data: AgeRange
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrenatalAgeFilter) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "PrenatalAgeFilter(data=$data)"
        }
    }
    class Query(val query: String) : SearchQuery()
}
