/*
 * Provides the color, start and end that TrackerGraphEntry requires, as overridden properties. It
 * also carries an optional type label, which defaults to an empty string when omitted.
 */
package com.cyvafen.model.track.v2

import com.cyvafen.dto.babytracker.TrackerGraphEntry
import java.time.LocalDateTime

data class TrackerEntry(
    override val color: String,
    override val start: LocalDateTime,
    override val end: LocalDateTime,
    val type: String = ""
) : TrackerGraphEntry
