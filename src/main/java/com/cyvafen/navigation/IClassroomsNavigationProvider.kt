/*
 * Declares nine factory methods, each returning a Fragment for a classroom, calendar,
 * saved-events, online program or chat screen. Callers pass ids and usually a Source, and several
 * parameters default to null, so implementations must handle missing scheduled times, baby ids,
 * classroom names or month ranges.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

import com.cyvafen.model.events.eventvalues.Source

interface IClassroomsNavigationProvider {
    fun provideClassroomsCalendarHomeFragment(classroomId: String) : Fragment

    /**
     * Unlike scheduledDateTimestamp, the month-year range is a pair of strings, not Longs.
     */
    fun provideClassroomsCalendarEventDetailFragment(
        eventId: String,
        scheduledDateTimestamp: Long? = null,
        babyId: Int? = null,
        source: Source,
        monthYearRangeTimestamps: Pair<String, String>? = null
    ): Fragment

    fun provideClassroomsCalendarSavedEventsFragment(isAdmin: Boolean): Fragment

    fun provideClassroomsHomeFragment(
        roomId: Int,
        babyId: Int?,
        source: Source,
        classroomName: String? = null
    ): Fragment

    fun provideOnlineProgramDetailFragment(roomId: Int, source: Source): Fragment

    /**
     * deeplinkSource is nullable but has no default, so callers must pass null explicitly.
     */
    fun provideCyvafenCalendarHomeFragment(date: String, deeplinkSource: String?): Fragment

    fun provideCyvafenCalendarEventDetailFragment(
        eventId: String,
        scheduledDateTimestamp: Long? = null,
        babyId: Int? = null,
        source: Source
    ): Fragment

    fun provideCalendarSavedLiveEventsFragment(isAdmin: Boolean): Fragment

    fun provideClassroomsChatFragment(chatId: String, channelId: String, isGroup: Boolean): Fragment

}
