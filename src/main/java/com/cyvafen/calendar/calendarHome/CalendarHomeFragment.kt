/*
 * Hosts the calendar home Compose screen and turns launch arguments into a starting action.
 * newInstance packs source, date, event id and a my-events flag into the fragment arguments, and
 * onCreate reads them back. A date loads that day's events, an event id opens its detail, and the
 * flag opens the saved events list. onCreateView builds the screen, loads events by default when
 * no date was given, and passes the source to the view model. Navigation adds full-screen
 * fragments on the host activity.
 */
package com.cyvafen.calendar.calendarHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.cyvafen.calendar.calendarHome.ui.CalendarHomeScreen
import com.cyvafen.calendar.calendarHome.uiAction.UiAction
import com.cyvafen.calendar.calendarHome.viewModel.CalendarScreenViewModel
import com.cyvafen.calendar.components.getTodayDateRange
import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailFragment
import com.cyvafen.calendar.myevents.SavedLiveEventsFragment
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.calendar.EventData
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.fromUtcToLocalDate
import com.cyvafen.utilitiesandroid.ui.CalendarEventCardColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.threeten.bp.LocalDate
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class CalendarHomeFragment : Hilt_CalendarHomeFragment() {

    private val viewModel: CalendarScreenViewModel by viewModels()
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    private lateinit var eventDetailId: String
    private var myEvents: Boolean? = null
    private lateinit var date: String
    private lateinit var source: String

    companion object {
        fun newInstance(source: Source, date: String?, eventDetailId: String?, myEvents: Boolean?) =
            CalendarHomeFragment().apply {
                arguments = Bundle().apply {
                    putString("SOURCE", source.value)
                    putString("DATE", date)
                    putString("EVENT_DETAIL_ID", eventDetailId)
                    // The flag is stored only when non-null, but Bundle.getBoolean returns false
                    // for a missing key, so after onCreate myEvents is false rather than null
                    // whenever arguments exist.
                    myEvents?.let { putBoolean("MY_EVENTS", it) }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = arguments?.getString("SOURCE").orEmpty()
        date = arguments?.getString("DATE").orEmpty()
        eventDetailId = arguments?.getString("EVENT_DETAIL_ID").orEmpty()
        myEvents = arguments?.getBoolean("MY_EVENTS")
        // A date wins over an event id and the my-events flag. The date branch also runs on
        // recreation, while the other two run only on first creation, so a restored fragment does
        // not stack another detail or list screen.
        if (date.isNotEmpty()) {
            handleDateFromDeepLink()
        } else if (savedInstanceState == null && eventDetailId.isNotEmpty()) {
            navigateToEventDetail(eventData = EventData(eventDetailId), fromDeepLink = true)
        } else if (savedInstanceState == null && myEvents == true) {
            navigateToEventsScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {

                // With a date, events were already requested in handleDateFromDeepLink, so the
                // default load is skipped here.
                if (date.isEmpty()) {
                    getEvents()
                }
                // This must run after getEvents, which reads the flag. The first visit sends an
                // empty language filter, and later visits send the selected languages.
                firstTimeCalendar()

                CalendarHomeScreen(
                    onEventClicked = { navigateToEventDetail(it, false) },
                    onMyEventsClicked = {
                        navigateToEventsScreen()
                        viewModel.myEventsClickedEvent()
                    }
                )
            }
        }
        viewModel.calendarHomeEvent()
        viewModel.calendarHomeEventSource(source)
        return view
    }

    /**
     * The filter is empty on a first visit; otherwise the selected languages are joined with
     * commas, so ["en","de"] becomes "en,de".
     */
    private fun getEvents(): Job {
        return viewModel.getEvents(
            language = if (userPrefsV2.firstTimeCalendar) {
                ""
            } else {
                viewModel.selectedLanguages.value.joinToString(",")
            }
        )
    }

    private fun firstTimeCalendar() {
        userPrefsV2.firstTimeCalendar = false
    }

    private fun navigateToEventsScreen() {
        requireActivity().addFullScreenFragment(fragment = SavedLiveEventsFragment())
    }

    /**
     * A deep link only carries the event id, so eventDay stays null and startedAt is read only for
     * events clicked in the list.
     */
    private fun navigateToEventDetail(eventData: EventData, fromDeepLink: Boolean) {
        requireActivity().addFullScreenFragment(
            fragment = CalendarLiveEventDetailFragment.newInstance(
                eventId = eventData.id,
                eventDay = if(!fromDeepLink) eventData.startedAt.fromUtcToLocalDate().time else null,
                eventColor = CalendarEventCardColors.randomColor,
                source = Source.CALENDAR
            )
        )
    }

    /**
     * The date string must parse as an ISO yyyy-MM-dd LocalDate. Any exception, from the parse or
     * the steps after it, falls back to the default load.
     */
    private fun handleDateFromDeepLink() {
        try {
            val localDate = LocalDate.parse(date)
            viewModel.updateSelectedDate(localDate)
            // The callback gets the day's range as a pair: the first value is used as the start
            // and the second as the end. The same range is also sent as a day click, so the screen
            // selects that day.
            getTodayDateRange(
                date = localDate
            ) { dateRange ->
                viewModel.getEvents(
                    language = viewModel.selectedLanguages.value.joinToString(
                        ","
                    ),
                    startDate = dateRange.first,
                    endDate = dateRange.second
                )
                viewModel.handleActions(UiAction.OnDayClicked(dateRange))
            }
        } catch (e: Exception) {
            getEvents()
        }
    }
}
