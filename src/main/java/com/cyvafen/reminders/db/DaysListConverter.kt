package com.cyvafen.reminders.db

import androidx.room.TypeConverter

class DaysListConverter {
  @TypeConverter
  fun fromListToString(list: List<Int>): String = list.joinToString(",")

  /**
   * An empty string (an empty list joined) reads back as an empty list.
   */
  @TypeConverter
  fun fromStringToList(data: String): List<Int> = if (data.isEmpty()) emptyList() else data.split(",").map { it.toInt() }
}
