/*
 * Room row of the reminders table, keyed by a caller-chosen id; dayList is stored as comma-joined
 * text through the database's DaysListConverter.
 */
package com.cyvafen.reminders.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reminders")
data class Reminder(
  @PrimaryKey
  val id: Int,
  val babyId: Int,
  val babyName: String,
  val babyGender: String,
  val dayList: List<Int>,
  val hourOfDay: Int,
  val minute: Int,
  val categoryId: Int,
  val enabled: Boolean,
  val reminderCategoryTitle: String,
  val reminderCategoryBody: String
)
