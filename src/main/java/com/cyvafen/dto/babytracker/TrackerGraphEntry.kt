/*
 * A graph span: a color string plus start and end times.
 */
package com.cyvafen.dto.babytracker

import java.time.LocalDateTime

interface TrackerGraphEntry {
    val color: String
    val start: LocalDateTime
    val end: LocalDateTime
}
