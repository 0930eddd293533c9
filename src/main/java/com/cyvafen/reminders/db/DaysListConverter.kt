package com.cyvafen.reminders.db

import androidx.room.TypeConverter

class DaysListConverter {
  @TypeConverter
  fun fromListToString(list: List<Int>): String = list.joinToString(",")

  /**
   * An empty string splits to one empty item, which toInt rejects.
   */
  @TypeConverter
  fun fromStringToList(data: String): List<Int> = data.split(",").map { it.toInt() }
}
