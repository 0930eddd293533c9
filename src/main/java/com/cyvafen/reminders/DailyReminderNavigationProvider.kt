/*
 * Implements the navigation provider by building a new reminder fragment on each call through its
 * newInstance factory, passing the source along and, for the daily reminder screen, the baby's id,
 * name and gender.
 */
package com.cyvafen.reminders

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IDailyReminderNavigationProvider
import com.cyvafen.reminders.reminderv2.home.ReminderHomeFragment

class DailyReminderNavigationProvider : IDailyReminderNavigationProvider {
  override fun provideReminderHomeFragment(source: Source): Fragment = ReminderHomeFragment.newInstance(source)

  override fun provideDailyReminderFragment(babyId: Int, babyName: String, babyGender: String, source: Source): Fragment =
    DailyReminderFragmentV2.newInstance(babyId, babyName, babyGender, source)
}
