/*
 * Holds one event's state as flags, a title, a locale and start, finish and duration strings, with
 * an optional course and expert.
 */
package com.cyvafen.model.calendar

/**
 * Every property has a default (empty string, false or null), so EventData() can be built with no
 * arguments.
 */
data class EventData (
    val id:String = "",
    val dapLifesChecked: Boolean = false,
    val locked: Boolean = false,
    val purchased: Boolean = false,
    val title: String = "",
    val locale: String = "",
    val faved: Boolean = false,
    val startedAt: String = "",
    val finishedAt: String = "",
    val duration: String = "",
    val course: Course? = null,
    val experts: Expert? = null
)
