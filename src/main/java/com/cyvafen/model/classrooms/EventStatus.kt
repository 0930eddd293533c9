/*
 * Names the three timing states of an event: live now, already past, or upcoming.
 */
package com.cyvafen.model.classrooms

enum class EventStatus { LiveNow, PastEvent, FutureEvent }
