/*
 * Copies a PrenatalMilestone into a PendingMilestone field for field, keeping the week range next
 * to its separate minimum and maximum weeks.
 */
package com.cyvafen.mappers.babies

import com.cyvafen.dto.babies.PendingMilestone
import com.cyvafen.model.babies.prenatal.response.PrenatalMilestone

fun PrenatalMilestone.toPendingMilestone(): PendingMilestone {
    return PendingMilestone(
        id = id,
        weekRange = weekRange,
        minWeek = minWeek,
        maxWeek = maxWeek,
        nameLocale = nameLocale,
        description = description,
        answer = answer
    )
}
