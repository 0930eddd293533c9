/*
 * Shows the live-event calendar for one day, passes what the user does to a ViewModel shared with
 * the host activity, and draws the states that ViewModel emits. The start day comes from the
 * fragment arguments: onCreate stores it in selectedDate, and parseSelectedDate turns it into the
 * day that CalendarLiveAndroidView is built with. Clicks in the view go to handleUiAction and
 * handleUiEventAction. These either call the ViewModel, push a detail or saved-events fragment on
 * top, or run the share, join and save flows. Saving goes through one or two bottom sheets, a
 * frequency choice only for events with an rRule and then a platform choice. Locked events are
 * sent to the OpenPPEventBus instead. The injected disposables and androidView live for one view
 * lifetime and are released in onDestroyView.
 */
package com.cyvafen.classrooms.calendarkinedu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.afollestad.materialdialogs.list.listItems
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.items.SaveEventPlatformItem
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus
import com.cyvafen.classrooms.calendarkinedu.eventuiactions.LiveEventUiAction
import com.cyvafen.classrooms.calendarkinedu.state.LiveEventState
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus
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
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilitiesandroid.CyvafenCalendarDay
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.checkUrlFormat
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyvafen.calendar.cache.notification.CalendarEventWorker

@AndroidEntryPoint(Fragment::class)
class CalendarLiveFragment : Hilt_CalendarLiveFragment() {

    companion object {
        private val TAG = CalendarLiveFragment::class.java.simpleName

        /**
         * String and drawable resource ids for the two rows of the platform sheet built in
         * showPlatformEventSaveDialog.
         */
        private val SAVE_EVENT_IN_GOOGLE = R.string.classrooms_calendar_save_event_options_google
        private val SAVE_EVENT_IN_CYVAFEN = R.string.classrooms_calendar_save_event_options_cyvafen
        private val SAVE_EVENT_IN_GOOGLE_ICON = R.drawable.classrooms_save_event_google_icon
        private val SAVE_EVENT_IN_CYVAFEN_ICON = R.drawable.classrooms_save_event_cyvafen_icon

        /**
         * The argument keys must match the ones read in onCreate. The date is expected as
         * yyyy-MM-dd, the pattern selectedDayToDate parses. deeplinkSource may be null, and it is
         * then logged as an empty source.
         */
        fun newInstance(
            date: String,
            deeplinkSource: String?
        ): CalendarLiveFragment {
            return CalendarLiveFragment().apply {
                arguments = bundleOf(
                    "deeplink_date" to date,
                    "deeplink.source" to deeplinkSource
                )
            }
        }
    }

    /**
     * This one container is shared with the view, the save-my-spot subscription and each
     * SaveEventPlatformItem. onDestroyView clears it rather than disposing it, so it still accepts
     * subscriptions when the view is created again.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var classroomsNavProvider: IClassroomsNavigationProvider

    @Inject
    lateinit var openCatalogCollectionsEventBus: OpenCatalogCollectionEventBus

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var saveMySpotEventBus: SaveMySpotEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance and
     * it outlives this fragment's view.
     */
    internal val vm: CalendarLiveViewModel by activityViewModels()
    /**
     * Set in onCreateView and nulled in onDestroyView. Every use goes through ?., so a callback or
     * state that arrives without a view does nothing.
     */
    internal var androidView: CalendarLiveView? = null

    private var selectedDate = ""
    private var deeplinkSource: String? = null
    /**
     * Stays true until the first CalendarDayClick. validateEvent uses it to leave that first click
     * out of the engagement analytics.
     */
    private var isInitCalendar = true
    /**
     * Only the first MonthChangeClick loads day events. Later month changes are ignored here.
     */
    private var isFirstMonthlyRequest = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.lifecycle.addObserver(LifecycleLogger(TAG))

        // With no arguments, selectedDate stays at its initial value and selectedDayToDate falls
        // back to the current date when the view is built.
        arguments?.let {
            selectedDate = it.getString("deeplink_date", "")
            deeplinkSource = it.getString("deeplink.source", null)

            // An absent or empty deeplink date becomes today's date, formatted by
            // formatDateForCyvafenBackend.
            if (selectedDate.isEmpty()) {
                val today = Calendar.getInstance()
                selectedDate = formatDateForCyvafenBackend(today)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // parseSelectedDate depends on onCreate having set selectedDate first. Language and time
        // offset come from the user preferences when the view is created.
        val view = CalendarLiveAndroidView(
            inflater = inflater,
            parent = container,
            disposables = disposables,
            schedulerProvider = schedulerProvider,
            selectedCalendarDay = parseSelectedDate(),
            language = userPrefsV2.language,
            timeOffset = userPrefsV2.deviceTimeZoneDifference
        ).also {
            // Method references send every view callback through the two dispatchers in the
            // ACTIONS region.
            it.setOnUiActionListener(::handleUiAction)
            it.setOnEventsUiActionListener(::handleUiEventAction)
        }
        androidView = view

        return view.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator is shown before the state collection below starts, so the screen
        // is never empty while the first day loads.
        androidView?.displayLoading(true)
        // The screen view is logged every time the view is created, not once per fragment
        // instance.
        sendCalendarShownEvent()

        // Each saved spot refreshes the day list. observeOn(ui) is needed because the handler
        // touches views. CalendarEventWorker then checks the saved events each minute
        // and posts the reminders of those about to start.
        saveMySpotEventBus
            .consume()
            .observeOn(schedulerProvider.ui())
            .subscribe {
                androidView?.refreshDayEvents()
                // With KEEP, a request made while a work with the same unique name is still
                // pending or running is dropped, so several saves in a row queue a single worker.
                WorkManager.getInstance(requireContext()).enqueueUniqueWork(
                    "calendar_event_worker", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(CalendarEventWorker::class.java)
                )
            }.addTo(disposables)

        // repeatOnLifecycle cancels the collection when the view lifecycle drops below RESUMED and
        // starts it again on the next resume.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Only three state types change the screen. Any other state falls into the empty
                // else branch.
                vm.state.collect { state ->
                    when (state) {
                        is LiveEventState.Loading -> androidView?.displayLoading(state.show)
                        is LiveEventState.RenderEvents -> {
                            androidView?.displayDayEvents(state.eventList)
                        }
                        is LiveEventState.EventSaved -> {
                            // A saved event does not carry a list, so the view is asked to reload
                            // the current day instead.
                            androidView?.refreshDayEvents()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the view is cleared, so no pending emission reaches a
        // view that is being torn down. The reference is dropped only after super has finished.
        disposables.clear()
        androidView?.clear()
        super.onDestroyView()
        androidView = null
    }

    // region NAVIGATION

    private fun navigateToSavedEvents() {
        // The analytics call comes first, so it is recorded even if the transaction does not run.
        sendMyEventsClickEvent()

        val savedEventsFragment = classroomsNavProvider.provideCalendarSavedLiveEventsFragment(false)
        // add rather than replace puts the new fragment over the activity's whole content area and
        // keeps this fragment and its view alive underneath. addToBackStack lets Back remove it.
        // commitAllowingStateLoss commits even after state has been saved, and the transaction may
        // then be lost if the activity is restored.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                com.cyvafen.utilitiesandroid.R.anim.enter,
                com.cyvafen.utilitiesandroid.R.anim.exit,
                com.cyvafen.utilitiesandroid.R.anim.pop_enter,
                com.cyvafen.utilitiesandroid.R.anim.pop_exit
            )
            .add(android.R.id.content, savedEventsFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun loadEventDetail(event: Event, eventDate: Long, eventStartHour: Int) {
        // Only unlocked events open their detail screen. Locked ones trigger the OpenPPEventBus,
        // as in saveConfirmEvent and joinEvent.
        if (event.locked.not()) {
            val eventDetailFragment = classroomsNavProvider
                .provideCyvafenCalendarEventDetailFragment(
                    eventId = event.id,
                    scheduledDateTimestamp = eventDate,
                    source = Source.CALENDAR
                )
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.cyvafen.utilitiesandroid.R.anim.enter,
                    com.cyvafen.utilitiesandroid.R.anim.exit,
                    com.cyvafen.utilitiesandroid.R.anim.pop_enter,
                    com.cyvafen.utilitiesandroid.R.anim.pop_exit
                )
                .add(android.R.id.content, eventDetailFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.CALENDAR))
        }
    }

    // endregion

    // region ACTIONS
    internal fun handleUiAction(uiAction: CalendarLiveUiAction) {
        when (uiAction) {
            is CalendarLiveUiAction.CalendarDayClick -> {
                // Day events are requested first, then validateEvent decides whether this click
                // counts as engagement.
                vm.getDayEvents(uiAction.calendarDay)
                validateEvent()
            }
            is CalendarLiveUiAction.MonthChangeClick -> {
                if (isFirstMonthlyRequest) {
                    vm.getDayEvents(uiAction.calendarDay)
                    isFirstMonthlyRequest = false
                }
            }
            is CalendarLiveUiAction.MyPastEventsClick -> navigateToSavedEvents()
            is CalendarLiveUiAction.OpenPPClick -> openPPEventBus.accept(OpenPPEventBus.Params(source = Source.CALENDAR))
        }
    }

    internal fun handleUiEventAction(uiAction: LiveEventUiAction) {
        // A tap on the card and a tap on its detail button lead to the same detail flow.
        when (uiAction) {
            is LiveEventUiAction.EventClick -> loadEventDetail(uiAction.event, uiAction.eventDay, uiAction.eventColor)
            is LiveEventUiAction.EventBtnClick.EventDetail -> loadEventDetail(uiAction.event, uiAction.eventDay, uiAction.eventColor)
            is LiveEventUiAction.EventBtnClick.EventSave -> saveConfirmEvent(uiAction.event)
            is LiveEventUiAction.EventShareClick -> shareEventInfo(uiAction.event)
            is LiveEventUiAction.EventBtnClick.JoinEvent -> joinEvent(uiAction.event)
        }
    }

    private fun shareEventInfo(event: Event) {
        // Date and time are formatted separately from the same start value to fill two
        // placeholders of the share text.
        val date = toDatetimeType(event.startDate, DatetimeType.Date)
        val time = toDatetimeType(event.startDate, DatetimeType.Time)

        val title = getString(R.string.classrooms_calendar_share_event_msg)

        // The resource template receives title, date, time, description and id in that order, so
        // its format specifiers must match that order and count, or String.format throws.
        val eventShareContent = String.format(
            title,
            event.title,
            date,
            time,
            event.description,
            event.id
        )

        // A plain-text send wrapped in a chooser titled with the event name, so the user picks the
        // target app each time.
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, eventShareContent)
        }
        startActivity(
            Intent.createChooser(sharingIntent, event.title)
        )
    }

    // endregion

    // region SAVE EVENTS

    private fun showFrequencyEventSaveDialog(event: Event) {
        // Index 0 saves the event as a single occurrence and index 1 as recurring. Any other index
        // is ignored. The sheet is dismissed before the platform sheet opens, so only one sheet is
        // shown at a time.
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            title(res = R.string.classrooms_calendar_save_event_option_title)
            listItems(
                R.array.classrooms_calendar_save_frequency_options
            ) { _, index, _ ->
                when (index) {
                    0 -> {
                        this.dismiss()
                        showPlatformEventSaveDialog(event, false)
                    }
                    1 -> {
                        this.dismiss()
                        showPlatformEventSaveDialog(event, true)
                    }
                }
            }
        }
        dialog.show()
    }

    private fun showPlatformEventSaveDialog(event: Event, isRecurrentEvent: Boolean) {
        // The dialog is created before the adapter so both row click handlers can dismiss it.
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))

        val adapter = GroupieAdapter().apply {
            addAll(
                listOf(
                    SaveEventPlatformItem(
                        title = SAVE_EVENT_IN_GOOGLE,
                        icon = SAVE_EVENT_IN_GOOGLE_ICON,
                        disposables = disposables
                    ) {
                        // The insert intent only opens the calendar app, so the save is recorded
                        // with isCyvafenCalendar = false whether or not the user confirms it there.
                        saveEventInGoogleCalendar(event)
                        vm.saveEvent(event, needsToRemind = false, isRecurrentEvent)
                        dialog.dismiss()
                    },
                    SaveEventPlatformItem(
                        title = SAVE_EVENT_IN_CYVAFEN,
                        icon = SAVE_EVENT_IN_CYVAFEN_ICON,
                        disposables = disposables
                    ) {
                        // The in-app choice asks the ViewModel to keep a reminder, unlike the
                        // calendar-app row, which passes needsToRemind = false.
                        vm.saveEvent(event, needsToRemind = true, isRecurrentEvent)
                        dialog.dismiss()
                    }
                )
            )
        }

        dialog.title(R.string.classrooms_calendar_event_title)
        dialog.customListAdapter(adapter)
        dialog.show()
    }

    private fun saveEventInGoogleCalendar(event: Event) {
        // ACTION_INSERT opens the calendar app's editor with these fields filled in. Nothing is
        // written until the user confirms there.
        val intent = Intent(Intent.ACTION_INSERT)

        // withZone changes only the displayed zone, not the instant, so millis is the epoch time
        // of the start. The same holds for the end.
        val startGMTDateTime = DateTime(event.startDate).withZone(DateTimeZone.UTC).millis
        val endGMTDateTime = DateTime(event.endDate).withZone(DateTimeZone.UTC).millis
        // The safe call leaves the RRULE extra null for events without a rule.
        val rRule = event.rRule?.getRule()

        // The description is followed by the event deeplink, so the saved entry can lead back to
        // this event. The device time zone is given as the event time zone.
        intent
            .setDataAndType(Events.CONTENT_URI, "vnd.android.cursor.item/event")
            .putExtra(Events.TITLE, event.title)
            .putExtra(Events.DESCRIPTION, event.description.plus(getEventDeeplink(event.id)))
            .putExtra(Events.EVENT_LOCATION, event.location)
            .putExtra(Events.RRULE, rRule)
            .putExtra(Events.ALL_DAY, event.allDay)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startGMTDateTime)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endGMTDateTime)
            .putExtra(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        requireActivity().startActivity(intent)
    }

    private fun getEventDeeplink(eventId: String): String {
        // The two leading newlines keep the link apart from the description text it is appended
        // to.
        return "\n\nhttps://app.example/classrooms?section=calendar&event_id=$eventId"
    }

    // endregion

    // region UTILITIES

    private fun String?.getRule(): String {
        // Everything up to and including the first "RRULE:" is removed. For example,
        // "RRULE:FREQ=WEEKLY;COUNT=4" becomes "FREQ=WEEKLY;COUNT=4". A text without that prefix is
        // returned whole, because substringAfter returns the receiver when the delimiter is
        // missing.
        if (this != null) {
            val replaceWith = "RRULE:"
            val sourceText = this
            return sourceText.substringAfter(replaceWith)
        }
        return this.toString()
    }

    /**
     * Turns selectedDate into the day, month and year the view starts on, read in the device's
     * default time zone.
     */
    private fun parseSelectedDate(): CyvafenCalendarDay {
        val calendar = selectedDateToCalendar(selectedDate)
        // Calendar.MONTH is zero-based while CyvafenCalendarDay takes 1 to 12. For example, March
        // is 2 in Calendar and is passed as 3.
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return CyvafenCalendarDay(day, month, year)
    }

    private fun selectedDateToCalendar(dateString: String): Calendar {
        // The instance uses the default time zone and locale, so the fields read in
        // parseSelectedDate are local calendar values.
        val instance = Calendar.getInstance()
        instance.time = selectedDayToDate(dateString)
        return instance
    }

    /**
     * SimpleDateFormat.parse(String) throws ParseException when the text does not start with a
     * valid date. That case falls back to today, as a null return does. Parsing is lenient, so an
     * out-of-range month or day rolls over instead of failing. Locale.ENGLISH keeps the digit
     * parsing independent of the device locale.
     */
    private fun selectedDayToDate(dateString: String): Date =
        try {
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.ENGLISH
            ).parse(dateString) ?: Date()
        } catch (e: ParseException) {
            Date()
        }

    private fun saveConfirmEvent(event: Event) {
        // Locked events trigger the OpenPPEventBus and log nothing. Only unlocked ones are logged
        // and then reach a save sheet.
        if (event.locked) {
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.CALENDAR))
        } else {
            eventLogger.logEvent(
                AnalyticEvent.SAVE_SPOT,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
                mapOf(EventParam.SOURCE to Source.CALENDAR.value)
            )

            // An event with a non-empty rRule first asks whether to save one occurrence or the
            // series. Any other event goes straight to the platform sheet as a single occurrence.
            if (!event.rRule.isNullOrEmpty()) {
                showFrequencyEventSaveDialog(event)
            } else {
                showPlatformEventSaveDialog(event, false)
            }
        }
    }

    private fun joinEvent(event: Event) {
        // The join is logged before the URL is checked, so invalid links are still counted as join
        // attempts.
        if (event.locked) {
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.CALENDAR))
        } else {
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

            val eventUrl = event.conferenceUrl.toString()
                .checkUrlFormat()
            try {
                // spendLifeEvent is called only for a URL that passes URLUtil.isValidUrl, just
                // before the browser or app is opened. An invalid URL is only logged. Any
                // exception from starting the activity, such as no app handling the URL, is caught
                // and logged.
                if (URLUtil.isValidUrl(eventUrl)) {
                    vm.spendLifeEvent(event.id)
                    val callIntent = Intent(Intent.ACTION_VIEW, Uri.parse(eventUrl))
                    requireActivity().startActivity(callIntent)
                } else {
                    Timber.tag("joinEventInvalidUrl").i("url:$eventUrl")
                }
            } catch (e: Exception) {
                Timber.tag("joinEventException").e("url: $eventUrl-$e")
            }
        }
    }

    private fun validateEvent() {
        // The first day click after the view is built is not logged and only clears the flag.
        // Every later CalendarDayClick logs a DAY_CLICK engagement.
        if (!isInitCalendar) {
            sendEngagementClickEvent(ClassroomCalendarEngagementType.DAY_CLICK.value)
        } else {
            isInitCalendar = false
        }
    }

    // endregion

    // region EVENTS

    private fun sendCalendarShownEvent() {
        Timber.tag("CalendarLiveFragment").d("sendCalendarShownEvent")
        // A missing deeplink source is sent as an empty SOURCE value rather than left out of the
        // map.
        val source = deeplinkSource ?: ""
        eventLogger.logView(
            AnalyticEvent.S_CALENDAR_HOME,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            mapOf(EventParam.SOURCE to source)
        )
    }

    private fun sendMyEventsClickEvent() {
        // Sent to two analytics providers, one fewer than the screen view and the save and join
        // events.
        eventLogger.logEvent(
            AnalyticEvent.MY_EVENTS,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    private fun sendEngagementClickEvent(type: String) {
        // The engagement type string comes from the caller. In this fragment only validateEvent
        // calls it, with DAY_CLICK.
        eventLogger.logEvent(
            AnalyticEvent.CALENDAR_ENGAGEMENT,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(EventParam.ENGAGEMENT_TYPE to type)
        )
    }

    // endregion EVENTS
}
