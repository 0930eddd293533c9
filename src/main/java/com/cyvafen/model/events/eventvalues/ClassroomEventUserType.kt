/*
 * String values naming who a classroom event is for, including a forUnknown entry.
 */
package com.cyvafen.model.events.eventvalues

enum class ClassroomEventUserType(val value: String) {
    EVENT_FOR_CENTER("forCenter"),
    EVENT_FOR_CLASSROOMS("forClassrooms"),
    EVENT_FOR_STUDENTS("forStudents"),
    EVENT_FOR_UNKNOWN("forUnknown"),
}
