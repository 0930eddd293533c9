/*
 * Holds one page of solid entries with their category, a historical-data flag and paging metadata;
 * every property is nullable, so readers must handle null at each level.
 */
package com.cyvafen.model.track.v2

data class SolidEntriesResponse(
    val category: Category?,
    val entries: List<Entry>?,
    val historicalData: HistoricalData?,
    val meta: Meta?
) {
    data class Category(
        val id: Int?,
        val name: String?,
        val color: String?,
    )

    data class HistoricalData(val solids: Boolean?)

    /**
     * Times are kept as raw strings, so any parsing or ordering is left to the caller.
     */
    data class Entry(
        val healthCheckId: Int?,
        val eatenAt: String?,
        val foodSummary: String?,
        val reaction: Reaction?,
        val isAllergic: Boolean?,
        val notes: String?,
        val displayedAt: String?,
        val createdAt: String?,
        val updatedAt: String?,
    ) {
        data class Reaction(val id: Int?, val name: String?)
    }

    /**
     * These counts are stored as given and are not derived from entries.
     */
    data class Meta(
        val page: Int?,
        val perPage: Int?,
        val totalPages: Int?,
        val total: Int?,
    )
}
