/*
 * Shows the detail screen of one calendar event and carries out what the user does there. onCreate
 * reads the fragment arguments, onCreateView builds a CalendarEventDetailAndroidView, and
 * onViewCreated starts rendering the view model's state and loads the event. The view reports
 * every user action through dispatchUiAction, which routes it to one of three places: the view
 * model (load, delete, save), a system intent (share, join link, device calendar insert), or an
 * event bus that another screen listens to after this back stack is cleared. Saving runs through
 * one or two bottom sheets: a frequency choice for recurring events, then a platform choice.
 */
package com.cyvafen.classrooms.calendar.eventdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.afollestad.materialdialogs.list.listItems
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.eventdetail.state.EventDetailUiAction
import com.cyvafen.classrooms.calendar.items.SaveEventPlatformItem
import com.cyvafen.classrooms.events.EventDeleteDialogEventBus
import com.cyvafen.classrooms.events.EventDeleteDialogRemove
import com.cyvafen.classrooms.events.OpenCalendarViewEventBus
import com.cyvafen.classrooms.events.OpenCalendarViewEvents
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus
import com.cyvafen.classrooms.events.OpenCatalogCollections
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.dateStringToDate
import com.cyvafen.utilities.fromUtcToLocalDate
import com.cyvafen.utilities.millisToTime
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.app.checkUrlFormat
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class CalendarEventDetailFragment : Hilt_CalendarEventDetailFragment() {
    /**
     * Scoped to this fragment, so the loaded state outlives view recreation.
     */
    private val vm: CalendarEventDetailViewModel by viewModels()

    /**
     * Set in onCreateView and nulled in onDestroyView. The state collector dereferences it with
     * !!, so it must be set whenever the view exists.
     */
    private var androidView: CalendarEventDetailAndroidView? = null
    /**
     * Starts as the raw argument, with "-1" when the argument is missing. onViewCreated may
     * rewrite it into a day-specific id, and retries reuse that composed value.
     */
    private var eventId: String = "-1"
    /**
     * 0 means no specific day. newInstance writes the argument only when it is non-null, so a
     * missing day also reads back as 0.
     */
    private var eventDay: Long = 0

    private var eventColor: Int = DEFAULT_COLOR
    private var source: Source = Source.CALENDAR
    /**
     * Optional start and end hour texts that override the event's own hours when the event is
     * inserted into the device calendar. Stays null when the argument is absent.
     */
    private var startEndTime: Pair<String, String>? = null
    /**
     * Handle to the latest delete-dialog bus subscription, so that reopening the dialog can drop
     * the previous one.
     */
    private var removeDialogDisposable: Disposable? = null

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var eventDeleteDialogEventBus: EventDeleteDialogEventBus

    @Inject
    lateinit var openCatalogCollectionEventBus: OpenCatalogCollectionEventBus

    @Inject
    lateinit var openCalendarViewEventBus: OpenCalendarViewEventBus

    /**
     * Shared with the Android view and the save platform items, and emptied as a whole in
     * onDestroyView.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        requireArguments().apply {
            // Each getter falls back to its default when newInstance skipped the key.
            eventId = getString(ARG_EVENT_ID, "-1")
            eventDay = getLong(ARG_EVENT_DAY, 0)
            eventColor = getInt(ARG_EVENT_COLOR, DEFAULT_COLOR)
            // newInstance always writes ARG_SOURCE, and this non-null cast relies on that.
            source = getSerializable(ARG_SOURCE) as Source
            if (containsKey(ARG_START_END_TIME)) {
                // Unchecked cast of a Kotlin Pair, which is Serializable; read only when the key
                // was written.
                startEndTime = getSerializable(ARG_START_END_TIME) as Pair<String, String>
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view receives all of its display inputs up front, and its actions come back through
        // dispatchUiAction.
        return CalendarEventDetailAndroidView(
            inflater,
            container,
            eventColor,
            eventDay,
            disposables,
            eventLogger,
            source,
            startEndTime,
            userExperienceHelper
        ).also {
            it.setOnUiActionListener(::dispatchUiAction)
            androidView = it
        }.getViewRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so it stops with the view. Each emitted state
        // is passed to render.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            vm.state.collect(androidView!!::render)
        }

        if (eventDay != 0L)
            // Builds the id from the original argument rather than the field, so that a recreated
            // view does not append the day twice. For example, id "abc" becomes "abc_" followed by
            // the day formatted as yyyy-MM-dd'T'HH:mm:ss.SSS.
            eventId = String.format("%s_%s", requireArguments().getString(ARG_EVENT_ID, "-1"), eventDay.millisToTime("yyyy-MM-dd'T'HH:mm:ss.SSS"))

        vm.loadEventDetail(eventId)
    }

    private fun dispatchUiAction(action: EventDetailUiAction) {
        when (action) {
            EventDetailUiAction.BackButton -> goBack()
            is EventDetailUiAction.EventRemoveClick -> openRemoveDialog(action.event)
            EventDetailUiAction.OnRetryClick -> vm.loadEventDetail(eventId)
            is EventDetailUiAction.OpenLink -> {
                // Hands the URL to the navigator, then removes this fragment from the parent's
                // back stack.
                navigator.handleDeepLink(DeepLinkData(action.url))
                parentFragmentManager.popBackStack()
            }
            is EventDetailUiAction.EventShareClick -> shareEventInfo(action.event)
            is EventDetailUiAction.EventBtnClick.BrowseCatalog -> goToCatalog()
            is EventDetailUiAction.EventBtnClick.EventSave -> saveConfirmDialog(action.event)
            is EventDetailUiAction.EventBtnClick.JoinEvent -> joinEvent(action.event)
        }
    }

    private fun shareEventInfo(event: Event) {
        // The share text fills the string resource's placeholders in order: title, date, start
        // time, description and id.
        val eventDate = toDatetimeType(event.startDate, DatetimeType.Date, true)
        val eventStart = toDatetimeType(event.startDate, DatetimeType.Time, true)

        val text = getString(R.string.classrooms_calendar_share_event_msg)
        val eventInfo = String.format(text, event.title, eventDate, eventStart, event.description, event.id)

        // A plain-text ACTION_SEND wrapped in a chooser titled with the event name.
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_TEXT, eventInfo)
        startActivity(Intent.createChooser(i, event.title))
    }

    private fun joinEvent(event: Event) {
        // The analytics event is logged before the URL is checked, so attempts with a bad link are
        // recorded too.
        handleEventDetailUrlClick(event)

        // A null conferenceUrl becomes the text "null" through toString before it is formatted.
        val url = event.conferenceUrl.toString().checkUrlFormat()
        try {
            if (URLUtil.isValidUrl(url)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                requireActivity().startActivity(intent)
            } else {
                Timber.tag(joinEventInvalidUrl).i("url:$url")
            }
        } catch (e: Exception) {
            // Catches failures when starting the activity, for example when no app can handle the
            // URL, and logs them instead of crashing.
            Timber.tag(joinEventException).e("url: $url-$e")
        }
    }

    private fun goToCatalog() {
        // Popping with a null name and INCLUSIVE clears the activity's whole back stack. The bus
        // event then lets a listener open the educator collections.
        requireActivity().supportFragmentManager
            .popBackStack(null, POP_BACK_STACK_INCLUSIVE)

        openCatalogCollectionEventBus.accept(OpenCatalogCollections.EducatorCollections)
    }

    private fun goToCalendar() {
        requireActivity().supportFragmentManager
            .popBackStack(null, POP_BACK_STACK_INCLUSIVE)

        // Used after a deletion; it clears the stack the same way and then asks the calendar view
        // to open.
        openCalendarViewEventBus.accept(OpenCalendarViewEvents.CalendarViewEvent)
    }

    private fun openRemoveDialog(event: Event) {
        // The dialog only receives whether the event spans several days. Its result arrives
        // through the event bus, not a callback.
        DeleteEventDialogFragment.newInstance(vm.isMultipleDayEvent).show(childFragmentManager, null)

        // Each dialog opening replaces the previous bus subscription. The current one stays in
        // disposables until onDestroyView clears it.
        removeDialogDisposable?.let { disposables.remove(it) }
        removeDialogDisposable = eventDeleteDialogEventBus.consume()
            .subscribe { eventResult ->
                when (eventResult) {
                    EventDeleteDialogRemove.AllEvents -> {
                        // Deletes every occurrence by id. SingleEvent below instead deletes one
                        // occurrence, identified by id and start date.
                        vm.deleteAllEvents(event.id)
                        goToCalendar()
                    }
                    EventDeleteDialogRemove.SingleEvent -> {
                        vm.deleteEvent(event.id, event.startDate)
                        goToCalendar()
                    }
                }
            }.addTo(disposables)
    }

    private fun handleEventDetailUrlClick(event: Event) {
        // Records the join click with three analytics providers, including the screen source
        // value.
        eventLogger.logEvent(
            AnalyticEvent.OPEN_ZOOM, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            mapOf(
                EventParam.EVENT_ID to event.id,
                EventParam.EVENT_DATE to toDatetimeType(event.startDate, DatetimeType.Date),
                EventParam.EVENT_TIME to toDatetimeType(event.startDate, DatetimeType.Time),
                EventParam.SOURCE to source.value
            )
        )
    }

    private fun saveConfirmDialog(event: Event) {
        // A non-empty rRule marks a recurring event, which gets the extra frequency choice. A null
        // or empty rRule goes straight to a one-time save.
        if (event.rRule.orEmpty().isNotEmpty()) {
            showFrequencyEventSaveDialog(event)
        } else {
            showPlatformEventSaveDialog(event, false)
        }
    }

    private fun showFrequencyEventSaveDialog(event: Event) {
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.title(res = R.string.classrooms_calendar_save_event_option_title)

        // Index 0 saves once and index 1 saves as recurring. Any other index leaves the sheet open
        // without saving.
        dialog.listItems(res = R.array.classrooms_calendar_save_frequency_options) { _, index, _ ->
            when (index) {
                0 -> {
                    dialog.dismiss()
                    showPlatformEventSaveDialog(event, false)
                }
                1 -> {
                    dialog.dismiss()
                    showPlatformEventSaveDialog(event, true)
                }
            }
        }
        dialog.show()
    }

    private fun showPlatformEventSaveDialog(event: Event, multipleTimes: Boolean) {
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))

        // Two platform rows, each given the shared disposables. Each click handler closes the
        // sheet after saving.
        val listItems = listOf(
            SaveEventPlatformItem(
                SAVE_EVENT_IN_GOOGLE,
                SAVE_EVENT_IN_GOOGLE_ICON,
                disposables
            ) {
                // Saving to Google opens the calendar insert screen and also records the save
                // here, with inCyvafen set to false.
                saveEventInGoogleCalendar(event)
                saveEventLocally(event, false, multipleTimes)
                dialog.dismiss()
            },
            SaveEventPlatformItem(
                SAVE_EVENT_IN_CYVAFEN,
                SAVE_EVENT_IN_CYVAFEN_ICON,
                disposables
            ) {
                // Saves only in the app, with inCyvafen true.
                saveEventLocally(event, true, multipleTimes)
                dialog.dismiss()
            }
        )

        val adapter: GroupAdapter<GroupieViewHolder> = GroupieAdapter().apply {
            addAll(listItems)
        }

        dialog.title(res = R.string.classrooms_calendar_event_title)
        dialog.customListAdapter(adapter)
        dialog.show()
    }

    private fun saveEventLocally(event: Event, inCyvafen: Boolean, multipleTimes: Boolean) {
        // SAVE_SPOT is logged for both platforms before the view model call.
        eventLogger.logEvent(
            AnalyticEvent.SAVE_SPOT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            mapOf(EventParam.SOURCE to source.value)
        )

        if (multipleTimes) vm.saveMultipleEvent(event, inCyvafen) else vm.saveEvent(event, inCyvafen)
    }

    private fun saveEventInGoogleCalendar(event: Event) {
        val intent = Intent(Intent.ACTION_INSERT)
        // With an override, everything after "T" in startDate is replaced by the override plus
        // ":00.00". For example, "<day>T15:00:00.000Z" with "09:30" becomes "<day>T09:30:00.00"
        // before it is parsed. Without an override, the UTC start is converted to local time.
        val beginTime: java.util.Date = if (startEndTime?.first != null) {
            dateStringToDate(
                event.startDate.replaceAfter("T", String.format(changeSpecificHour, (startEndTime?.first)))
            )
        } else event.startDate.fromUtcToLocalDate()

        // Same rewrite for the end, using the second value of the pair.
        val endTime: java.util.Date = if (startEndTime?.second != null) {
            dateStringToDate(
                event.endDate.replaceAfter("T", String.format(changeSpecificHour, (startEndTime?.second)))
            )
        } else event.endDate.fromUtcToLocalDate()

        // Null when the event has no rRule, because of the safe call.
        val rule = event.rRule?.getRule()

        // The content URI and item type open the system calendar's insert screen, prefilled
        // through these extras.
        intent.data = CalendarContract.Events.CONTENT_URI
        intent.type = "vnd.android.cursor.item/event"
        intent.putExtra(CalendarContract.Events.TITLE, event.title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, event.description)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
        intent.putExtra(CalendarContract.Events.RRULE, rule)
        intent.putExtra(CalendarContract.Events.ALL_DAY, event.allDay)

        // Begin and end are passed as epoch milliseconds.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.time)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.time)

        requireActivity().startActivity(intent)
    }

    /**
     * "RRULE:FREQ=WEEKLY" becomes "FREQ=WEEKLY". Text without the prefix is returned unchanged,
     * because substringAfter returns the whole string when the delimiter is missing.
     */
    private fun String?.getRule(): String = this?.substringAfter("RRULE:") ?: this.toString()

    private fun goBack() {
        // Pops only the top entry, unlike goToCatalog and goToCalendar, which clear the whole
        // stack.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // clear disposes the bus and item subscriptions but keeps the composite usable for the
        // next view.
        disposables.clear()
        androidView?.clear()
        super.onDestroyView()

        // Released only after super, once the view has been cleared.
        this.androidView = null
    }

    companion object {
        private val TAG = CalendarEventDetailFragment::class.java.simpleName

        private const val ARG_EVENT_ID = "arg_event_id"
        private const val ARG_EVENT_DAY = "arg_event_day"
        private const val ARG_EVENT_COLOR = "arg_event_color"
        private const val ARG_SOURCE = "arg_source"
        private const val ARG_START_END_TIME = "arg_event_start_end_time"

        private const val joinEventInvalidUrl = "joinEventInvalidUrl"
        private const val joinEventException = "joinEventException"
        /**
         * Appends seconds to an hour text such as "09:30" so dateStringToDate can parse it.
         */
        private const val changeSpecificHour = "%s:00.00"

        /**
         * A color resource id from the utilities module, not a resolved color value.
         */
        private val DEFAULT_COLOR = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue

        @StringRes
        private val SAVE_EVENT_IN_GOOGLE = R.string.classrooms_calendar_save_event_options_google
        private val SAVE_EVENT_IN_CYVAFEN = R.string.classrooms_calendar_save_event_options_cyvafen

        private val SAVE_EVENT_IN_GOOGLE_ICON = R.drawable.classrooms_save_event_google_icon
        private val SAVE_EVENT_IN_CYVAFEN_ICON = R.drawable.classrooms_save_event_cyvafen_icon

        /**
         * Optional values are written only when non-null, so onCreate falls back to its defaults
         * otherwise.
         */
        fun newInstance(
            eventId: String,
            eventDay: Long?,
            eventColor: Int?,
            source: Source,
            startEndTime: Pair<String, String>? // Use to overwrite the event dates
        ) = CalendarEventDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EVENT_ID, eventId)
                putSerializable(ARG_SOURCE, source)
                if (eventDay != null) putLong(ARG_EVENT_DAY, eventDay)
                if (eventColor != null) putInt(ARG_EVENT_COLOR, eventColor)
                if (startEndTime != null) putSerializable(ARG_START_END_TIME, startEndTime)
            }
        }
    }
}
