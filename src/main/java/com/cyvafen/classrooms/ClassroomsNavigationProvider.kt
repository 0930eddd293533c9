/*
 * Maps each request of IClassroomsNavigationProvider to a fragment for the classroom, calendar,
 * online program and chat screens. Each method builds one fragment from its arguments, mostly
 * through that fragment's newInstance factory, and returns it for the caller to show. The class
 * keeps no state, so its methods can be called in any order and any number of times. Two calendar
 * families sit side by side: the classrooms calendar and the live calendar, each with a home, an
 * event detail and a saved events screen.
 */
package com.cyvafen.classrooms

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.cyvafen.classrooms.calendar.CalendarFragment
import com.cyvafen.classrooms.calendar.eventdetail.CalendarEventDetailFragment
import com.cyvafen.classrooms.calendar.savedevents.SavedEventsFragment
import com.cyvafen.calendar.calendarHome.CalendarHomeFragment
import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailFragment
import com.cyvafen.calendar.myevents.SavedLiveEventsFragment
import com.cyvafen.classrooms.chat.groupdetail.ChatGroupDetailFragment
import com.cyvafen.classrooms.chat.message.ChatFragment
import com.cyvafen.classrooms.home.ClassroomsHomeFragment
import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IClassroomsNavigationProvider

import kotlin.Pair

class ClassroomsNavigationProvider : IClassroomsNavigationProvider {
    /**
     * Arguments are passed by name because lastSelectedItemPosition goes into programId and origin
     * goes into deeplinkSource, not into parameters with matching names.
     */
    override fun provideClassroomsHomeFragment(
        classroomId: Int,
        lastSelectedItemPosition: Int?,
        source: Source,
        origin: String?
    ): Fragment {
        // The second parameter of newInstance keeps its default value
        return ClassroomsHomeFragment.newInstance(
            classroomId,
            programId = lastSelectedItemPosition,
            source = source,
            deeplinkSource = origin
        )
    }

    override fun provideClassroomsCalendarHomeFragment(selectedDate: String): Fragment {
        return CalendarFragment.newInstance(selectedDate)
    }

    /**
     * Unlike provideClassroomsCalendarHomeFragment, this uses the live calendar, opened from the
     * deep link's source when one is given.
     */
    override fun provideCyvafenCalendarHomeFragment(
        selectedDate: String,
        deeplinkSource: String?
    ): Fragment {
        // A null deeplinkSource falls back to Source.NAVIGATION_BAR, and a non-null one is mapped
        // with Source.fromValue. The selected date is the second argument, and the last two
        // arguments are passed as null.
        return CalendarHomeFragment.newInstance(
            deeplinkSource?.let { Source.fromValue(it) } ?: Source.NAVIGATION_BAR,
            selectedDate,
            null,
            null
        )
    }

    override fun provideClassroomsCalendarEventDetailFragment(
        eventId: String,
        currentDate: Long?,
        lastSelectedItemPosition: Int?,
        source: Source,
        listToObserve: Pair<String, String>?
    ): Fragment {
        return CalendarEventDetailFragment.newInstance(
            eventId,
            currentDate,
            lastSelectedItemPosition,
            source,
            listToObserve
        )
    }

    override fun provideClassroomsCalendarSavedEventsFragment(multipleDays: Boolean): Fragment {
        return SavedEventsFragment.newInstance(multipleDays)
    }

    override fun provideCalendarSavedLiveEventsFragment(multipleDays: Boolean): Fragment {
        // Unlike the other screens, this fragment is constructed directly, and multipleDays is
        // stored under the key "key_past_saved_events", which the fragment must read back under
        // the same name.
        return SavedLiveEventsFragment().apply { arguments = bundleOf("key_past_saved_events" to multipleDays) }
    }

    override fun provideOnlineProgramDetailFragment(eventId: Int, source: Source): Fragment {
        return OnlineProgramDetailFragment.newInstance(eventId, source)
    }

    override fun provideCyvafenCalendarEventDetailFragment(
        eventId: String,
        currentDate: Long?,
        lastSelectedItemPosition: Int?,
        source: Source
    ): Fragment {
        return CalendarLiveEventDetailFragment.newInstance(
            eventId,
            currentDate,
            lastSelectedItemPosition,
            source
        )
    }

    override fun provideClassroomsChatFragment(chatId: String, channelId: String, isGroup: Boolean): Fragment {
        return ChatFragment.newInstance(chatId, channelId, isGroup)
    }

    /**
     * Not marked override, so it is reachable only through a ClassroomsNavigationProvider
     * reference, not through the interface.
     */
    fun provideClassroomsChatGroupDetailFragment(
        chatGroupId: String,
        title: String,
        description: String,
        theme: String,
        isPalsCyvafenGroup: Boolean
    ): Fragment {
        return ChatGroupDetailFragment.newInstance(chatGroupId, title, description, theme, isPalsCyvafenGroup)
    }
}
