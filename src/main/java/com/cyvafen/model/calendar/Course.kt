/*
 * Holds a non-null course id and title, referenced by CalendarEventV5.course.
 */
package com.cyvafen.model.calendar

data class Course(
    val courseId: Int,
    val courseTitle: String
)
