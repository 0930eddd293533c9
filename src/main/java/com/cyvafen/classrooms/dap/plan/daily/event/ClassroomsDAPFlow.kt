/*
 * Closed set of destinations: chat, catalog, or a calendar for a given date.
 */
package com.cyvafen.classrooms.dap.plan.daily.event

sealed class ClassroomsDAPFlow {
    object Chat: ClassroomsDAPFlow()
    object Catalog: ClassroomsDAPFlow()
    data class Calendar(val date: String): ClassroomsDAPFlow()
}
