package com.cyvafen.interactors.extension

import com.cyvafen.data.IClassroomsPrefs

fun IClassroomsPrefs.getChatToken(): String {
    // Throws when no chat token is stored. Callers turn this into a failure result.
    if (chatAccessToken.isNullOrEmpty()) throw IllegalStateException("chatAccessToken is not stored")
    return "Bearer $chatAccessToken"
}

fun IClassroomsPrefs.getCalendarToken(): String {
    // Throws when no calendar token is stored. Callers turn this into a failure result.
    if (calendarAccessToken.isNullOrEmpty()) throw IllegalStateException("calendarAccessToken is not stored")
    return "Bearer $calendarAccessToken"
}
