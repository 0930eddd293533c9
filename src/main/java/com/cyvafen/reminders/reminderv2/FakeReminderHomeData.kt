/*
 * Fixed sample values built from the model classes. There is a single ReminderSetting, a week of
 * seven ReminderSetting entries keyed 1 to 7 with day abbreviations and an on/off flag, and an
 * object holding two ReminderResponse samples plus one standalone Reminder. Nothing here reads
 * input or changes state. The object's values are created when it is first accessed.
 */
package com.cyvafen.reminders.reminderv2

import com.cyvafen.model.reminder.Reminder
import com.cyvafen.model.reminder.ReminderResponse
import com.cyvafen.model.reminder.ReminderSetting

val fakeReminderSetting = ReminderSetting(1,  "LUN", true)
/**
 * Only the entries with ids 1 and 4 have the flag set to true.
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

object fakeReminderHomeData {

    // The first response has one reminder whose day list has eight entries, 1 through 8. The
    // second response has two reminders, with day lists [1] and [1, 5]. Both responses share the
    // same description text.
    val exampleReminderResponse = listOf<ReminderResponse>(
        ReminderResponse(
            10385352,
            "baby",
            "free",
            2,
            "Brincar",
            1,
            "Hora de brincar!",
            "Cada dia é uma oportunidade nova para impulsionar o desenvolvimento do seu bebê. Veja as atividades de hoje!",
            listOf(
                Reminder(429, 10704002, false, "23:29", "America/Monterrey", true, "10385352_1_1_1729", null, listOf(1,2,3,4,5,6,7,8), "2024-10-21 23:29:20")
            ),
            true
        ), ReminderResponse(
            10385353,
            "baby",
            "free",
            1,
            "Sleep",
            1,
            "Hora de dormir!",
            "Cada dia é uma oportunidade nova para impulsionar o desenvolvimento do seu bebê. Veja as atividades de hoje!",
            listOf(Reminder(439, 10704002, true, "23:29", "America/Monterrey", true, "10385352_1_1_1729", null, listOf(1), "2024-10-21 23:29:20"),
                    Reminder(440, 10704002, false, "13:29", "America/Monterrey", true, "10385352_1_1_1729", null, listOf(1,5), "2024-10-21 23:29:20")),
            true)
    )

    // Repeats the field values of reminder 439 inside the second response.
    val reminderItem = Reminder(
        439,
        10704002,
        true,
        "23:29",
        "America/Monterrey",
        true,
        "10385352_1_1_1729",
        null,
        listOf(1),
        "2024-10-21 23:29:20")
}
