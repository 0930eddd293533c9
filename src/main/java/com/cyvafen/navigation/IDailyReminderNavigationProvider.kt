package com.cyvafen.navigation

import androidx.fragment.app.Fragment

import com.cyvafen.model.events.eventvalues.Source

interface IDailyReminderNavigationProvider {
    /**
     * Returns the reminder home screen for the given Source; there is no default Source.
     */
    fun provideReminderHomeFragment(source: Source): Fragment
}
