package com.cyvafen.interactors.extension

import com.cyvafen.data.IClassroomsPrefs

fun IClassroomsPrefs.getChatToken(): String {
    // Throws when no chat token is stored. Callers turn this into a failure result.
    if (chatAccessToken == null) throw IllegalStateException("chatAccessToken is null")
    return "Bearer $chatAccessToken"
}

fun IClassroomsPrefs.getCalendarToken(): String {
    // Throws when no calendar token is stored. Callers turn this into a failure result.
    if (calendarAccessToken == null) throw IllegalStateException("calendarAccessToken is null")
    return "Bearer $calendarAccessToken"
}
