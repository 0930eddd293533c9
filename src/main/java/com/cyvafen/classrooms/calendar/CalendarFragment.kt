/*
 * Runs the classroom calendar screen. It builds a CalendarAndroidView, feeds it month and day
 * events from the activity-scoped CalendarViewModel, and routes the view's callbacks to
 * navigation, sharing, saving and joining. The starting day comes from a deeplink_date argument in
 * yyyy-MM-dd form, and today is used when that value is empty or cannot be parsed. Streams are
 * subscribed in onViewCreated into the injected CompositeDisposable, which the view and the
 * save-option items also use, and onDestroyView clears them all. Saving offers two options: the
 * calendar insert screen plus a local record, or only the local record. Recurring events first ask
 * how often to save.
 */
package com.cyvafen.classrooms.calendar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.afollestad.materialdialogs.list.listItems
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus
import com.cyvafen.classrooms.calendar.eventsuiactions.EventUiAction
import com.cyvafen.classrooms.calendar.items.SaveEventPlatformItem
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ClassroomCalendarEngagementType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.formatDateForCyvafenBackend
import com.cyvafen.utilities.fromUtcToLocalDate
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilitiesandroid.CyvafenCalendarDay
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R as UtilitiesAndroidR
import com.cyvafen.utilitiesandroid.extensions.android.app.checkUrlFormat
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyvafen.calendar.cache.notification.CalendarEventWorker

/**
 * Hilt fills the lateinit fields below before the lifecycle callbacks here use them.
 */
@AndroidEntryPoint
class CalendarFragment : Hilt_CalendarFragment() {

    @Inject lateinit var classroomsPrefs: IClassroomsPrefs
    @Inject lateinit var userPrefsV2: IUserPrefsV2
    @Inject lateinit var schedulerProvider: SchedulerProvider
    /**
     * One container holds this fragment's subscriptions and is also passed to CalendarAndroidView
     * and to each SaveEventPlatformItem, so clearing it in onDestroyView stops all of them. Unlike
     * dispose, clear leaves it usable when the view is created again.
     */
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var classroomsNavProvider: IClassroomsNavigationProvider
    @Inject lateinit var saveMySpotEventBus: SaveMySpotEventBus
    @Inject lateinit var openCatalogCollectionsEventBus: OpenCatalogCollectionEventBus

    /**
     * Set in onCreateView and nulled in onDestroyView. Every use goes through ?., so a callback
     * that arrives when there is no view does nothing.
     */
    private var androidView: CalendarView? = null

    /**
     * Scoped to the hosting activity, so the same instance outlives this fragment's view and is
     * shared with the activity's other fragments.
     */
    private val vm: CalendarViewModel by activityViewModels()
    /**
     * Day to open, in yyyy-MM-dd form. It is filled in onCreate and read by parseSelectedDate when
     * the view is built.
     */
    private var selectedDate: String = ""
    /**
     * Stays true until the first day click, which validateEvent lets pass without an engagement
     * event.
     */
    private var isInitCalendar = true

    /**
     * Adds the detail screen over the whole activity content instead of replacing this fragment,
     * so the calendar stays underneath, and the back-stack entry lets Back remove it.
     * commitAllowingStateLoss lets the commit go through after state is saved, but then the
     * transaction may not be restored.
     */
    private fun loadEventDetail(eventId: String, eventDay: Long, eventColor: Int, eventStartEndTime: Pair<String, String>) {
        val eventDetailFragment =
            classroomsNavProvider.provideClassroomsCalendarEventDetailFragment(eventId, eventDay, eventColor, Source.CALENDAR, eventStartEndTime)

        requireActivity().supportFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    UtilitiesAndroidR.anim.enter,
                    UtilitiesAndroidR.anim.exit,
                    UtilitiesAndroidR.anim.pop_enter,
                    UtilitiesAndroidR.anim.pop_exit
                )
                add(android.R.id.content, eventDetailFragment)
                addToBackStack(null)
            }.commitAllowingStateLoss()
    }

    /**
     * Logs the click first, then opens the saved-events list over the content the same way
     * loadEventDetail does, passing false to the provider.
     */
    private fun navigateToSavedEvents() {
        sendMyEventsClickEvent()
        val calendarSavedEventsFragment = classroomsNavProvider.provideClassroomsCalendarSavedEventsFragment(false)
        requireActivity().supportFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    UtilitiesAndroidR.anim.enter,
                    UtilitiesAndroidR.anim.exit,
                    UtilitiesAndroidR.anim.pop_enter,
                    UtilitiesAndroidR.anim.pop_exit
                )
                add(android.R.id.content, calendarSavedEventsFragment)
                addToBackStack(null)
            }.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Without arguments, selectedDate keeps its initial value. With arguments, a missing or
        // empty deeplink_date is replaced by today's date in the backend format.
        arguments?.let { args ->
            selectedDate = args.getString("deeplink_date", "")
            if (selectedDate.isEmpty()) {
                selectedDate = Calendar.getInstance().formatDateForCyvafenBackend()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view takes its starting day here, so selectedDate must already be set by onCreate.
        // Its two listeners send plain calendar actions and per-event actions to the handlers
        // below.
        val androidView = CalendarAndroidView(
            inflater = inflater,
            parent = container,
            disposables = disposables,
            schedulerProvider = schedulerProvider,
            selectedCalendarDay = parseSelectedDate(),
            language = userPrefsV2.language
        ).apply {
            setOnUiActionListener(::handleUiAction)
            setOnEventsUiActionListener(::handleUiEventAction)
        }
        this.androidView = androidView
        return androidView.viewRoot
    }

    /**
     * The first day click after creation sends no analytics. Every later click sends a DAY_CLICK
     * engagement event.
     */
    private fun validateEvent() {
        if (!isInitCalendar) {
            sendEngagementClickEvent(ClassroomCalendarEngagementType.DAY_CLICK.value)
        } else {
            isInitCalendar = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a calendar access token, the screen logs the problem, shows a toast and returns
        // before any subscription, so the view never gets the loading state or any data.
        if (classroomsPrefs.getCalendarAccessToken() == null) {
            logCalendarDataError()
            displayToastError(R.string.classrooms_calendar_invalid_chat_data)
            return
        }

        androidView?.displayLoading(true)

        sendCalendarShownEvent()

        // Each subscription is added to disposables so that onDestroyView can stop it.
        vm.getMonthEvents()
            .subscribe {
                androidView?.displayMonthEvents(it)
            }.addTo(disposables)

        vm.getDayEvents()
            .subscribe {
                androidView?.displayDayEvents(it)
            }.addTo(disposables)

        vm.getErrorEvents()
            .observeOn(schedulerProvider.ui())
            .subscribe {
                androidView?.showError()
            }.addTo(disposables)

        // A spot saved elsewhere, for example from event detail, refreshes the day list here.
        // CalendarEventWorker then checks the saved events each minute and posts the reminders of
        // those about to start.
        saveMySpotEventBus
            .consume()
            .observeOn(schedulerProvider.ui())
            .subscribe {
                androidView?.refreshDayEvents()
                // With ExistingWorkPolicy.KEEP, a new request is ignored while work under the same
                // unique name is still pending or running, so repeated saves do not queue
                // duplicate workers.
                WorkManager.getInstance(requireContext()).enqueueUniqueWork(
                    "calendar_event_worker", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(CalendarEventWorker::class.java)
                )
            }.addTo(disposables)
    }

    /**
     * A day click loads that day's events and may log engagement. A month change only reloads
     * month data, and MyPastEventsClick opens the saved-events list.
     */
    private fun handleUiAction(action: CalendarUiAction) {
        when (action) {
            is CalendarUiAction.CalendarDayClick -> {
                vm.loadEventsFromDay(action.calendarDay)
                validateEvent()
            }
            is CalendarUiAction.MonthChangeClick -> {
                vm.getMonthEvents(action.calendarDay)
            }
            CalendarUiAction.MyPastEventsClick -> {
                navigateToSavedEvents()
            }
        }
    }

    /**
     * EventClick and the detail button both open the same detail screen; the button variant reads
     * the id from its Event.
     */
    private fun handleUiEventAction(action: EventUiAction) {
        when (action) {
            is EventUiAction.EventClick -> {
                loadEventDetail(action.eventId, action.eventDay, action.eventColor, action.eventStartEndTime)
            }
            is EventUiAction.EventBtnClick.EventDetail -> {
                loadEventDetail(action.event.id, action.eventDay, action.eventColor, action.eventStartEndTime)
            }
            is EventUiAction.EventBtnClick.EventSave -> {
                saveConfirmEvent(action.event)
            }
            is EventUiAction.EventShareClick -> {
                shareEventInfo(action.event)
            }
            is EventUiAction.EventBtnClick.JoinEvent -> {
                joinEvent(action.event)
            }
        }
    }

    /**
     * The share text fills the localized template with title, start date, start time, description
     * and id, in that order. The chooser is titled with the event title.
     */
    private fun shareEventInfo(event: Event) {
        val date = toDatetimeType(event.startDate, DatetimeType.Date, true)
        val time = toDatetimeType(event.startDate, DatetimeType.Time, true)
        val shareMessage = String.format(
            getString(R.string.classrooms_calendar_share_event_msg),
            event.title,
            date,
            time,
            event.description,
            event.id
        )
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }.also { intent ->
            startActivity(Intent.createChooser(intent, event.title))
        }
    }

    /**
     * Events with a non-empty rRule first ask how often to save. One-off events go straight to the
     * platform choice as a single save.
     */
    private fun saveConfirmEvent(event: Event) {
        eventLogger.logEvent(AnalyticEvent.SAVE_SPOT, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM))

        if (event.rRule.isNullOrEmpty()) {
            showPlatformEventSaveDialog(event, false)
        } else {
            showFrequencyEventSaveDialog(event)
        }
    }

    /**
     * Item index 0 leads to a single save and index 1 to a save across multiple days. Any other
     * index leaves the dialog open and does nothing.
     */
    private fun showFrequencyEventSaveDialog(event: Event) {
        val context = requireContext()
        val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.title(R.string.classrooms_calendar_save_event_option_title)
        dialog.listItems(R.array.classrooms_calendar_save_frequency_options) { _, index, _ ->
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

    /**
     * Both options pass multipleTimes unchanged to saveEventLocally and dismiss the sheet after
     * acting.
     */
    private fun showPlatformEventSaveDialog(event: Event, multipleTimes: Boolean) {
        val context = requireContext()
        val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        val platformAdapter = GroupieAdapter().apply {
            addAll(
                listOf(
                    SaveEventPlatformItem(SAVE_EVENT_IN_GOOGLE, SAVE_EVENT_IN_GOOGLE_ICON, disposables) {
                        // The Google option opens the calendar insert screen and also records the
                        // save with saveToCyvafen false. The Cyvafen option only records it, with
                        // true.
                        saveEventInGoogleCalendar(event)
                        saveEventLocally(event, false, multipleTimes)
                        dialog.dismiss()
                    },
                    SaveEventPlatformItem(SAVE_EVENT_IN_CYVAFEN, SAVE_EVENT_IN_CYVAFEN_ICON, disposables) {
                        saveEventLocally(event, true, multipleTimes)
                        dialog.dismiss()
                    }
                )
            )
        }
        dialog.title(R.string.classrooms_calendar_event_title)
        dialog.customListAdapter(platformAdapter)
        dialog.show()
    }

    /**
     * A multi-day save needs only the event id, while a single save passes the whole Event. Both
     * refresh the day list afterwards so the saved state shows.
     */
    private fun saveEventLocally(event: Event, saveToCyvafen: Boolean, multipleTimes: Boolean) {
        if (multipleTimes) {
            vm.saveMultipleDaysEventLocally(event.id, saveToCyvafen)
            androidView?.refreshDayEvents()
        } else {
            vm.saveEventLocally(event, saveToCyvafen)
            androidView?.refreshDayEvents()
        }
    }

    /**
     * Hands the event to whichever app handles the calendar insert intent. Start and end go in as
     * epoch milliseconds after conversion from UTC, and a deep link carrying the event id is
     * appended to the description.
     */
    private fun saveEventInGoogleCalendar(event: Event) {
        val startDate = event.startDate.fromUtcToLocalDate()
        val endDate = event.endDate.fromUtcToLocalDate()
        val recurrenceRule = event.rRule.getRule()

        val intent = Intent(Intent.ACTION_INSERT).apply {
            setDataAndType(CalendarContract.Events.CONTENT_URI, "vnd.android.cursor.item/event")
            putExtra(CalendarContract.Events.TITLE, event.title)
            putExtra(CalendarContract.Events.DESCRIPTION, event.description + event.id.getEventDeeplink())
            putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
            // The RRULE extra is added only for recurring events, even though recurrenceRule is
            // computed above in every case.
            if (!event.rRule.isNullOrEmpty()) putExtra(CalendarContract.Events.RRULE, recurrenceRule)
            putExtra(CalendarContract.Events.ALL_DAY, event.allDay)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.time)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.time)
        }
        requireActivity().startActivity(intent)
    }

    /**
     * Two line breaks separate the link from the description text.
     */
    private fun String.getEventDeeplink(): String {
        return "\n\nhttps://kids-app.example/classrooms?section=calendar&event_id=" + this
    }

    /**
     * Strips a leading RRULE: prefix, so RRULE:FREQ=WEEKLY becomes FREQ=WEEKLY. A string without
     * the prefix is returned whole, and a null receiver becomes the text null.
     */
    private fun String?.getRule(): String {
        return this?.substringAfter("RRULE:") ?: this.toString()
    }

    /**
     * This is called only when the token is null, so the value sent under CHAT_ID is the string
     * form of that null.
     */
    private fun logCalendarDataError() {
        eventLogger.logEvent(
            AnalyticEvent.CALENDAR_DATA_NULL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.CHAT_ID to classroomsPrefs.getCalendarAccessToken().toString()
            )
        )
    }

    private fun displayToastError(messageId: Int) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
    }

    private fun parseSelectedDate(): CyvafenCalendarDay {
        val calendar = selectedDateToCalendar(selectedDate)
        // Calendar.MONTH is zero-based while CyvafenCalendarDay takes 1–12; month index 2 becomes
        // 3.
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return CyvafenCalendarDay(day, month, year)
    }

    /**
     * Builds a Calendar in the device's default time zone. A parsed day starts at midnight, while
     * the fallback keeps the current time of day.
     */
    private fun selectedDateToCalendar(date: String): Calendar {
        val ca = Calendar.getInstance()
        ca.time = selectedDayToDate(date)
        return ca
    }

    private fun selectedDayToDate(date: String): Date {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // If parse fails or returns null, today is used.
        return try { formatter.parse(date) } catch (e: ParseException) { null } ?: Date()
    }

    /**
     * Logged once per view creation, and only after the token check passes.
     */
    private fun sendCalendarShownEvent() {
        eventLogger.logView(AnalyticEvent.S_CALENDAR_HOME, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM))
    }

    private fun sendMyEventsClickEvent() {
        eventLogger.logEvent(AnalyticEvent.MY_EVENTS, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
    }

    private fun sendEngagementClickEvent(engagementType: String) {
        eventLogger.logEvent(
            AnalyticEvent.CALENDAR_ENGAGEMENT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.ENGAGEMENT_TYPE to engagementType
            )
        )
    }

    /**
     * The analytics event is sent before the URL check, so it is recorded even when the link is
     * invalid or cannot be opened.
     */
    private fun joinEvent(event: Event) {
        eventLogger.logEvent(
            AnalyticEvent.OPEN_ZOOM,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            mapOf(
                EventParam.EVENT_ID to event.id,
                EventParam.EVENT_DATE to toDatetimeType(event.startDate, DatetimeType.Date),
                EventParam.EVENT_TIME to toDatetimeType(event.startDate, DatetimeType.Time),
                EventParam.SOURCE to Source.CALENDAR.value
            )
        )

        // A null conferenceUrl becomes the text null here and is still passed to checkUrlFormat.
        val url = event.conferenceUrl.toString()

        val correctUrl = url.checkUrlFormat()
        // An invalid URL is only logged. Exceptions from starting the activity, for example when
        // no app handles the link, are caught and logged as well.
        try {
            if (URLUtil.isValidUrl(correctUrl)) {
                val internetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(correctUrl))
                requireActivity().startActivity(internetIntent)
            } else {
                Timber.tag("joinEventInvalidUrl").i("url:$correctUrl")
            }
        } catch (e: Exception) {
            Timber.tag("joinEventException").e("url: $correctUrl-$e")
        }
    }

    /**
     * Subscriptions are cleared before the view is torn down, so no callback reaches a
     * half-cleared view. The reference is dropped last so the old view hierarchy is not held.
     */
    override fun onDestroyView() {
        disposables.clear()
        androidView?.clear()
        super.onDestroyView()
        androidView = null
    }

    companion object {
        private val TAG = CalendarFragment::class.java.simpleName

        /**
         * String and drawable resource ids for the two save options that
         * showPlatformEventSaveDialog builds.
         */
        private val SAVE_EVENT_IN_GOOGLE = R.string.classrooms_calendar_save_event_options_google
        private val SAVE_EVENT_IN_CYVAFEN = R.string.classrooms_calendar_save_event_options_cyvafen
        private val SAVE_EVENT_IN_GOOGLE_ICON = R.drawable.classrooms_save_event_google_icon
        private val SAVE_EVENT_IN_CYVAFEN_ICON = R.drawable.classrooms_save_event_cyvafen_icon

        /**
         * The date should be in yyyy-MM-dd form. An empty string makes onCreate use today, and any
         * other value that cannot be parsed falls back to today in selectedDayToDate.
         */
        fun newInstance(date: String) =
            CalendarFragment().apply {
                arguments = bundleOf("deeplink_date" to date)
            }
    }
}
