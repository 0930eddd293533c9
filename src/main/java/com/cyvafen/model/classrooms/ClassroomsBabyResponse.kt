/*
 * Bundles a ClassroomsBaby with optional chat and calendar data and a required bucket.
 */
package com.cyvafen.model.classrooms

import java.io.Serializable

data class ClassroomsBabyResponse(
    val classroomsBaby: ClassroomsBaby,
    val chatData: ChatData?,
    val calendarApi: CalendarApi?,
    val bucket: Bucket,
): Serializable
