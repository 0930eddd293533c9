/*
 * Java-serializable calendar settings where access token and group id may be null.
 */
package com.cyvafen.model.classrooms

import java.io.Serializable

data class CalendarApi(
    val accessToken: String?,
    val tokenType: String,
    val calendarGroupId: String?,
) : Serializable
