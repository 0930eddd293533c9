package com.cyvafen.reminders.reminderv2

import com.cyvafen.model.reminder.ReminderSetting

val fakeReminderSetting = ReminderSetting(1,  "LUN", true)
/**
 * Ids 1–7 follow the labels LUN through DOM in order, with only 1 and 4 enabled.
 */
val fakeReminderSettings = listOf(
    ReminderSetting(1, "LUN", true),
    ReminderSetting(2, "MAR",false),
    ReminderSetting(3, "MIE",false),
    ReminderSetting(4, "JUE",true),
    ReminderSetting(5, "VIE",false),
    ReminderSetting(6, "SAB",false),
    ReminderSetting(7, "DOM",false)
)
