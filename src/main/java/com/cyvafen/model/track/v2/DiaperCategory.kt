/*
 * Holds a diaper-tracking snapshot: per-kind change counts, a list of individual change entries
 * and a historical-data flag. Entries keep their timestamps as strings and refer to colour,
 * consistency and change type through plain id/name pairs.
 */
package com.cyvafen.model.track.v2

data class DiaperCategory(
    val diaperChangesCounter: DiaperCounter,
    val entries: List<Entry> = emptyList(),
    val historicalData: HistoricalData
) {
    data class DiaperCounter(
        val mixed: Int,
        val pee: Int,
        val poop: Int
    )

    /**
     * Colour and consistency are nullable, while every entry must have a change type.
     */
    data class Entry(
        val createdAt: String,
        val displayedAt: String,
        val endedAt: String,
        val hadDiaperRash: Boolean,
        val healthCheckId: Int,
        val notes: String,
        val poopColor: PoopColor?,
        val poopConsistency: PoopConsistency?,
        val startedAt: String,
        val typeOfChange: TypeOfChange,
        val updatedAt: String
    ) {
        data class PoopColor(
            val id: Int,
            val name: String
        )

        data class PoopConsistency(
            val id: Int,
            val name: String
        )

        data class TypeOfChange(
            val id: Int,
            val name: String
        )
    }

    data class HistoricalData(
        val diaper: Boolean
    )
}
