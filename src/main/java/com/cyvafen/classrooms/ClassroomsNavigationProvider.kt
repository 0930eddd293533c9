package com.cyvafen.classrooms

import androidx.fragment.app.Fragment

import com.cyvafen.classrooms.calendar.CalendarFragment
import com.cyvafen.classrooms.calendar.eventdetail.CalendarEventDetailFragment
import com.cyvafen.classrooms.calendar.savedevents.SavedEventsFragment
import com.cyvafen.classrooms.calendarkinedu.CalendarLiveFragment
import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailFragment
import com.cyvafen.calendar.myevents.SavedLiveEventsFragment
import com.cyvafen.classrooms.home.ClassroomsHomeFragment
import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IClassroomsNavigationProvider

import kotlin.Pair

/**
 * Each method forwards its arguments unchanged to the matching fragment's newInstance factory.
 */
class ClassroomsNavigationProvider : IClassroomsNavigationProvider {
    override fun provideClassroomsHomeFragment(
        classroomId: Int,
        lastSelectedItemPosition: Int?,
        source: Source?,
        origin: String?
    ): Fragment {
        // The second parameter of newInstance keeps its default value
        return ClassroomsHomeFragment.newInstance(
            classroomId,
            lastSelectedItemPosition = lastSelectedItemPosition,
            source = source,
            origin = origin
        )
    }

    override fun provideClassroomsCalendarHomeFragment(selectedDate: String): Fragment {
        return CalendarFragment.newInstance(selectedDate)
    }

    /**
     * Unlike provideClassroomsCalendarHomeFragment, this uses the live calendar and adds an
     * optional filter path, which may be null.
     */
    override fun provideCyvafenCalendarHomeFragment(
        selectedDate: String,
        calendarFilterPath: String?
    ): Fragment {
        return CalendarLiveFragment.newInstance(selectedDate, calendarFilterPath)
    }

    /**
     * listToObserve is passed through as given and may be null. The live event detail below has no
     * such parameter.
     */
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

    /**
     * multipleDays is forwarded as is. The live variant below takes the same flag.
     */
    override fun provideClassroomsCalendarSavedEventsFragment(multipleDays: Boolean): Fragment {
        return SavedEventsFragment.newInstance(multipleDays)
    }

    override fun provideCalendarSavedLiveEventsFragment(multipleDays: Boolean): Fragment {
        return SavedLiveEventsFragment.newInstance(multipleDays)
    }

    override fun provideOnlineProgramDetailFragment(eventId: Int, source: Source): Fragment {
        return OnlineProgramDetailFragment.newInstance(eventId, source)
    }

    /**
     * Same arguments as provideClassroomsCalendarEventDetailFragment, minus listToObserve.
     */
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


}
