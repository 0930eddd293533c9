package com.cyvafen.classrooms.calendar.cache.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/*
* This Class helps Type Converter to convert List of entity Participants to Json String before storing it in room DB.
* */
class EventsConverter {
   /**
    * Gson needs the TypeToken to keep the element type, since List<LocalParticipants> is erased at
    * runtime.
    */
   @TypeConverter
   fun fromParticipantsList(value: List<LocalParticipants>): String {
      val gson = Gson()
      val type = object : TypeToken<List<LocalParticipants>>() {}.type
      return gson.toJson(value, type)
   }

   /**
    * This must read back exactly what fromParticipantsList wrote, so both sides share one
    * TypeToken.
    */
   @TypeConverter
   fun toParticipantsList(value: String): List<LocalParticipants> {
      val gson = Gson()
      val type = object : TypeToken<List<LocalParticipants>>() {}.type
      return gson.fromJson(value, type)
   }
}
