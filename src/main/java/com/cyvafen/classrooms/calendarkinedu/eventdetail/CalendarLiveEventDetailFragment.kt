/*
 * Shows one live event's details: onCreate reads the event id, day, color and source from the
 * arguments, and onCreateView builds a CalendarLiveEventDetailAndroidView from them, so those
 * fields must be set before the view exists. The view renders the view model's state and reports
 * each user action back through dispatchUiAction. Actions lead to sharing through a chooser,
 * joining through the conference URL, deleting through a dialog and an event bus, saving to the
 * device calendar and/or the app through bottom sheets, or popping the back stack. One injected
 * CompositeDisposable is shared by the view, the delete subscription and the save items, and
 * onDestroyView clears it.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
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
import com.cyvafen.classrooms.calendar.eventdetail.DeleteEventDialogFragment
import com.cyvafen.classrooms.calendar.items.SaveEventPlatformItem
import com.cyvafen.classrooms.calendarkinedu.eventdetail.state.LiveEventDetailUiAction
import com.cyvafen.classrooms.events.EventDeleteDialogEventBus
import com.cyvafen.classrooms.events.EventDeleteDialogRemove
import com.cyvafen.classrooms.events.OpenCalendarViewEventBus
import com.cyvafen.classrooms.events.OpenCalendarViewEvents
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus
import com.cyvafen.classrooms.events.OpenCatalogCollections
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.checkUrlFormat
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

@AndroidEntryPoint
class CalendarLiveEventDetailFragment : Hilt_CalendarLiveEventDetailFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var openCatalogCollectionEventBus: OpenCatalogCollectionEventBus

    @Inject
    lateinit var eventDeleteDialogEventBus: EventDeleteDialogEventBus

    @Inject
    lateinit var openCalendarViewEventBus: OpenCalendarViewEventBus

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    /**
     * Defaults used only until onCreate reads the arguments; an absent id stays "-1", an absent
     * day stays 0 and an absent color stays DEFAULT_COLOR.
     */
    private var eventId: String = "-1"
    private var androidView: CalendarLiveEventDetailAndroidView? = null
    private var eventDay: Long = 0
    private var eventColor = DEFAULT_COLOR
    private var source = Source.CALENDAR
    private var deleteDialogDisposable: Disposable? = null

    private val vm by viewModels<CalendarLiveEventDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(TAG))

        val bundle = requireArguments()
        eventId = bundle.getString(ARG_EVENT_ID, "-1")
        eventDay = bundle.getLong(ARG_EVENT_DAY, 0)
        eventColor = bundle.getInt(ARG_EVENT_COLOR, DEFAULT_COLOR)
        // newInstance always writes ARG_SOURCE, so the cast finds a Source for fragments built
        // through it.
        source = bundle.getSerializable(ARG_SOURCE) as Source

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view receives the color, day and source read in onCreate, together with the shared
        // disposables, and is kept in androidView so render and clear can reach it later.
        return CalendarLiveEventDetailAndroidView(
            inflater,
            container,
            eventColor,
            eventDay,
            disposables,
            eventLogger,
            source,
            userExperienceHelper,
            userPrefsV2
        ).also {
            androidView = it
            // Routes every user action from the view into dispatchUiAction, which keeps navigation
            // and dialogs in the fragment and leaves rendering to the view.
            it.setOnUiActionListener(
                uiActionListener = this::dispatchUiAction
            )
        }.getViewRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // The block starts each time the view lifecycle reaches RESUMED and is cancelled when
            // it falls below it, so state is collected only while the screen is resumed and is
            // collected again after each resume.
            viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.RESUMED
            ) {
                vm.state.collect(collector = androidView!!::render)
            }
        }
        // Called after the collector is launched; a retry action calls the same method with the
        // same id.
        vm.loadEventDetail(eventId)
    }

    private fun dispatchUiAction(uiAction: LiveEventDetailUiAction) {
        when (uiAction) {
            LiveEventDetailUiAction.BackButton -> goBack()
            is LiveEventDetailUiAction.EventRemoveClick -> openRemoveDialog(uiAction.event)
            LiveEventDetailUiAction.OnRetryClick -> vm.loadEventDetail(eventId)
            is LiveEventDetailUiAction.EventShareClick -> shareEventInfo(uiAction.event)
            is LiveEventDetailUiAction.EventBtnClick.BrowseCatalog -> goToCatalog()
            is LiveEventDetailUiAction.EventBtnClick.EventSave -> saveConfirmDialog(uiAction.event)
            is LiveEventDetailUiAction.EventBtnClick.JoinEvent -> joinEvent(uiAction.event)
            is LiveEventDetailUiAction.OpenLink -> {
                // The link goes to the navigator, and this detail screen is then removed from the
                // parent's back stack.
                navigator.handleDeepLink(DeepLinkData(link = uiAction.url))
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun shareEventInfo(event: Event) {
        // Both values are formatted with the extra true flag, unlike the analytics call in
        // handleEventDetailUrlClick, which omits it.
        val eventDate = toDatetimeType(event.startDate, DatetimeType.Date, true)
        val eventTime = toDatetimeType(event.startDate, DatetimeType.Time, true)
        // The format arguments are passed in this order: title, date, time, description and id, so
        // the string resource must use its placeholders in that order.
        val emailMsg = String.format(
            getString(R.string.classrooms_calendar_share_event_msg),
            event.title,
            eventDate,
            eventTime,
            event.description,
            event.id
        )
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            emailMsg
        )
        // The chooser is titled with the event title and lets the user pick any app that accepts
        // plain text.
        startActivity(
            Intent.createChooser(
                emailIntent, event.title
            )
        )
    }

    private fun joinEvent(event: Event) {
        // A locked event only emits an OpenPPEventBus request with the fixed CALENDAR source and
        // returns, so nothing is logged and no URL is opened.
        if (event.locked) {
            openPPEventBus.accept(
                OpenPPEventBus.Params(
                    source = Source.CALENDAR,
                )
            )
            return
        }
        // The analytics event is logged before the URL is checked, so it is recorded even when the
        // URL turns out to be invalid.
        handleEventDetailUrlClick(event)

        val url = event.conferenceUrl.toString().checkUrlFormat()
        try {
            // URLUtil.isValidUrl checks the scheme prefix; anything it rejects is only logged
            // under joinEventInvalidUrl.
            if (URLUtil.isValidUrl(url)) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                requireActivity().startActivity(intent)

                // Reached only if startActivity did not throw, so an exception such as a missing
                // handler skips this call and lands in the catch below.
                vm.spendLifeEvent(event.id)
            } else {
                Timber.tag("joinEventInvalidUrl").i("url:$url")
            }
        } catch (e: Exception) {
            Timber.tag("joinEventException").e("url: $url-$e")
        }
    }

    private fun goToCatalog() {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the activity's whole back
        // stack before the catalog request is emitted, so the catalog screen does not stack on top
        // of this detail.
        requireActivity().supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        openCatalogCollectionEventBus.accept(OpenCatalogCollections.EducatorCollections)
    }

    private fun goToCalendar() {
        requireActivity().supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // Same order as goToCatalog: the stack is emptied first, then the calendar view is
        // requested.
        openCalendarViewEventBus.accept(OpenCalendarViewEvents.CalendarViewEvent)
    }

    private fun openRemoveDialog(event: Event) {
        // The view model's isMultipleDayEvent is handed to the dialog, which emits the user's
        // choice on eventDeleteDialogEventBus instead of returning it.
        val dialog = DeleteEventDialogFragment.newInstance(vm.isMultipleDayEvent)
        dialog.show(childFragmentManager, null)
        // This subscription lives until the dialog is opened again or onDestroyView clears the
        // disposables. It acts only on the two remove choices, and any other emission is ignored.
        deleteDialogDisposable?.let { disposables.remove(it) }
        deleteDialogDisposable = eventDeleteDialogEventBus
            .consume()
            .subscribe { dialogDeleteEvents ->
                if (dialogDeleteEvents == EventDeleteDialogRemove.AllEvents) {
                    // Each remove branch calls the view model first and then goToCalendar, which
                    // pops this fragment; onDestroyView then clears this subscription with the
                    // other disposables.
                    vm.deleteAllEvents(event.id)
                    goToCalendar()
                } else if (dialogDeleteEvents == EventDeleteDialogRemove.SingleEvent) {
                    vm.deleteEvent(event.id, event.startDate)
                    goToCalendar()
                }
            }.addTo(disposables)
    }

    private fun handleEventDetailUrlClick(event: Event) {
        // Logs OPEN_ZOOM to three providers with the event id, its start date and time, and the
        // source read from the arguments.
        eventLogger.logEvent(
            event = AnalyticEvent.OPEN_ZOOM,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            params = mapOf(
                EventParam.EVENT_ID to event.id,
                EventParam.EVENT_DATE to toDatetimeType(event.startDate, DatetimeType.Date),
                EventParam.EVENT_TIME to toDatetimeType(event.startDate, DatetimeType.Time),
                EventParam.SOURCE to source.value
            )
        )
    }

    private fun saveConfirmDialog(event: Event) {
        // A null or empty rRule means a one-off event, so the platform sheet opens directly with
        // isMultipleTime false; any other value first asks how often to save.
        if (event.rRule.isNullOrEmpty()) {
            showPlatformEventSaveDialog(
                event = event,
                isMultipleTime = false
            )
        } else {
            showFrequencyEventSaveDialog(event)
        }
    }

    private fun showFrequencyEventSaveDialog(event: Event) {
        MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT)
        ).show {
            title(R.string.classrooms_calendar_save_event_option_title)
            // Index 0 picks a one-time save and index 1 a repeating save; any other index does
            // nothing. Each branch dismisses this sheet before opening the platform sheet.
            listItems(R.array.classrooms_calendar_save_frequency_options) { _, index, _ ->
                when (index) {
                    0 -> {
                        // This event is only for one time
                        dismiss()
                        showPlatformEventSaveDialog(
                            event = event,
                            isMultipleTime = false
                        )
                    }
                    1 -> {
                        // This event will be repeated
                        dismiss()
                        showPlatformEventSaveDialog(
                            event = event,
                            isMultipleTime = true
                        )
                    }
                }
            }
        }
    }

    private fun showPlatformEventSaveDialog(
        event: Event,
        isMultipleTime: Boolean
    ) {
        // Declared before assignment so the click lambdas can refer to the dialog being built;
        // they run only on a click, after show has returned and dialog is set.
        lateinit var dialog: MaterialDialog
        dialog = MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT)
        ).show {
            title(R.string.classrooms_calendar_event_title)
            // The first item opens the device calendar insert screen and then saves in the app
            // with needsToRemind false; the second saves only in the app with needsToRemind true.
            // Both pass isMultipleTime on and dismiss the sheet.
            customListAdapter(
                GroupieAdapter().apply {
                    addAll(
                        listOf(
                            SaveEventPlatformItem(
                                title = SAVE_EVENT_IN_GOOGLE,
                                icon = SAVE_EVENT_IN_GOOGLE_ICON,
                                disposables = disposables,
                                onClickListener = {
                                    saveEventInGoogleCalendar(event)
                                    saveEventLocally(
                                        event = event,
                                        isSingleEvent = false,
                                        isMultipleTime = isMultipleTime
                                    )
                                    dialog.dismiss()
                                }
                            ),
                            SaveEventPlatformItem(
                                title = SAVE_EVENT_IN_CYVAFEN,
                                icon = SAVE_EVENT_IN_CYVAFEN_ICON,
                                disposables = disposables,
                                onClickListener = {
                                    saveEventLocally(
                                        event = event,
                                        isSingleEvent = true,
                                        isMultipleTime = isMultipleTime
                                    )
                                    dialog.dismiss()
                                }
                            )
                        )
                    )
                }
            )
        }
    }

    private fun saveEventLocally(
        event: Event,
        isSingleEvent: Boolean,
        isMultipleTime: Boolean
    ) {
        // Logs SAVE_SPOT with the source before saving, so the log is written even if the view
        // model's save later fails.
        eventLogger.logEvent(
            event = AnalyticEvent.SAVE_SPOT,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            params = mapOf(
                EventParam.SOURCE to source.value
            )
        )
        // isSingleEvent becomes needsToRemind, so only the app-only choice asks for a reminder;
        // isMultipleTime becomes isMultipleDay.
        vm.saveEvent(
            event = event,
            needsToRemind = isSingleEvent,
            isMultipleDay = isMultipleTime
        )
    }

    private fun saveEventInGoogleCalendar(event: Event) {
        val intent = Intent(Intent.ACTION_INSERT)

        // withZone changes only the zone used for display, not the instant, so millis later equal
        // the instant parsed from the event's own dates.
        val startTime = DateTime(event.startDate).withZone(DateTimeZone.UTC)
        val endTime = DateTime(event.endDate).withZone(DateTimeZone.UTC)

        // Only an event that has a rule gets one; otherwise the RRULE extra below is null.
        val rRule = event.rRule?.let { getRule(it) }

        intent.setDataAndType(
            CalendarContract.Events.CONTENT_URI,
            "vnd.android.cursor.item/event"
        )
        intent.putExtra(CalendarContract.Events.TITLE, event.title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, event.description)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
        intent.putExtra(
            CalendarContract.Events.RRULE,
            rRule
        )
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, event.allDay)
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            startTime.millis
        )
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            endTime.millis
        )
        // The event time zone is the device's default zone, while the begin and end extras are
        // instants in milliseconds.
        intent.putExtra(
            CalendarContract.Events.EVENT_TIMEZONE,
            TimeZone.getDefault().id
        )
        // ACTION_INSERT with the events content URI and the event item type asks a calendar app to
        // open its new-event screen prefilled with these extras.
        requireActivity().startActivity(intent)
    }

    // Returns the rule for a repeating event.
    private fun getRule(rRule: String?): String {
        // substringAfter returns the text after the first "RRULE:", or the whole string when the
        // prefix is absent; for example "DTSTART:X\nRRULE:FREQ=WEEKLY" gives "FREQ=WEEKLY", and
        // "FREQ=DAILY" comes back unchanged.
        return rRule?.substringAfter("RRULE:") ?: rRule.toString()
    }

    private fun goBack() {
        // Pops only the top entry of the activity's back stack, unlike goToCatalog and
        // goToCalendar, which empty it.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // clear disposes every subscription, including the delete dialog one, but keeps the
        // CompositeDisposable usable if a new view is created.
        disposables.clear()
        androidView?.clear()

        super.onDestroyView()

        // Dropped after super so the fragment holds no reference to a destroyed view; any later
        // access through androidView!! would throw.
        androidView = null
    }

    companion object {
        private val TAG = CalendarLiveEventDetailFragment::class.java.simpleName
        private const val ARG_EVENT_ID = "arg_event_id"
        private const val ARG_EVENT_DAY = "arg_event_day"
        private const val ARG_EVENT_COLOR = "arg_event_color"
        private const val ARG_SOURCE = "arg_source"
        private val DEFAULT_COLOR = UtilitiesR.color.newCyvafenBlue
        private val SAVE_EVENT_IN_GOOGLE = R.string.classrooms_calendar_save_event_options_google
        private val SAVE_EVENT_IN_CYVAFEN = R.string.classrooms_calendar_save_event_options_cyvafen
        private val SAVE_EVENT_IN_GOOGLE_ICON = R.drawable.classrooms_save_event_google_icon
        private val SAVE_EVENT_IN_CYVAFEN_ICON = R.drawable.classrooms_save_event_cyvafen_icon

        /**
         * The day and color are written only when they are not null, so a call such as
         * newInstance("42", source = Source.CALENDAR) leaves eventDay at 0 and eventColor at
         * DEFAULT_COLOR in onCreate.
         */
        fun newInstance(
            eventId: String,
            dayOfLesson: Long? = null,
            eventColor: Int? = null,
            source: Source,
        ) = CalendarLiveEventDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EVENT_ID, eventId)
                putSerializable(ARG_SOURCE, source)
                dayOfLesson?.let { putLong(ARG_EVENT_DAY, it) }
                eventColor?.let { putInt(ARG_EVENT_COLOR, it) }
            }
        }
    }
}
