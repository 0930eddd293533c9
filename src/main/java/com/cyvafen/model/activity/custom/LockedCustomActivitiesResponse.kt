/*
 * Wraps the list of classroom custom activities carried by one response.
 */
package com.cyvafen.model.activity.custom

import com.cyvafen.model.classrooms.response.ClassroomCustomActivity

data class LockedCustomActivitiesResponse(
        val customActivities: List<ClassroomCustomActivity>
)
