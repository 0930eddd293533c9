/*
 * Holds a returned diaper entry where every field may be null except poopColor.
 */
package com.cyvafen.model.track.v2

data class DiaperEntryResponse(
    val healthCheckId: Int?,
    val startedAt: String?,
    val endedAt: String?,
    val typeOfChange: DiaperTypeOfChange?,
    val hadDiaperRash: Boolean?,
    val poopConsistency: DiaperPoopConsistency?,
    val poopColor: PoopColor
)
