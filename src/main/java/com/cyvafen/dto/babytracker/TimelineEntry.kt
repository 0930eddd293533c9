/*
 * Gives every timeline entry a start time and an integer id.
 */
package com.cyvafen.dto.babytracker

import java.time.LocalDateTime

interface TimelineEntry {
    val startDateTime: LocalDateTime
    val id: Int
}
