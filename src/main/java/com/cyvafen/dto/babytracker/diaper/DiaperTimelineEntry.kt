/*
 * Carries one diaper record as a TimelineEntry, with an optional end time, notes, consistency and
 * color.
 */
package com.cyvafen.dto.babytracker.diaper

import com.cyvafen.dto.babytracker.TimelineEntry
import com.cyvafen.model.track.v2.DiaperCategory
import java.time.LocalDateTime

data class DiaperTimelineEntry(
    override val id: Int,
    val notes: String?,
    override val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime?,
    val diaperType: Int,
    val consistency: DiaperCategory.Entry.PoopConsistency?,
    val hadDiaperRash: Boolean,
    val poopColor: Int?,
) : TimelineEntry
