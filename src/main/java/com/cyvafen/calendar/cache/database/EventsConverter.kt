/*
 * Converts an event's participants list to a JSON string and back, so Room can store the list in
 * one column.
 */
package com.cyvafen.calendar.cache.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EventsConverter {
    @TypeConverter
    fun fromParticipantsList(value: List<LocalParticipants>): String {
        val gson = Gson()
        // The TypeToken keeps the element type, which a plain List class would lose at run time.
        val type = object : TypeToken<List<LocalParticipants>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toParticipantsList(value: String): List<LocalParticipants> {
        val gson = Gson()
        val list = object : TypeToken<List<LocalParticipants>>() {}.type
        return gson.fromJson(value, list)
    }
}
