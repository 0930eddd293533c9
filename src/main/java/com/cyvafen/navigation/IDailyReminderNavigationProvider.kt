package com.cyvafen.navigation

import androidx.fragment.app.Fragment

import com.cyvafen.model.events.eventvalues.Source

interface IDailyReminderNavigationProvider {
    /**
     * Returns the reminder home screen for the given Source; there is no default Source.
     */
    fun provideReminderHomeFragment(source: Source): Fragment

    /**
     * The daily reminder for one baby (the older plan's reminders banner opens it).
     */
    fun provideDailyReminderFragment(babyId: Int, babyName: String, babyGender: String, source: Source): Fragment
}
