/*
 * Shows a list of saved live events, either upcoming or past depending on a boolean argument read
 * in onCreate. onCreateView builds a SavedLiveEventsAndroidView and routes its screen actions and
 * per-item actions into dispatchUiAction and dispatchEventUiAction. onViewCreated streams
 * viewModel.state into the view while the view is resumed, then asks the view model to load
 * events. The actions lead to fragment navigation, a share chooser, opening a conference link, or
 * posting to event buses. Because savedEventsView exists only between onCreateView and
 * onDestroyView, rendering and dispatch rely on that order.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R.string
import com.cyvafen.classrooms.calendarkinedu.eventuiactions.SavedLiveEventItemUiAction
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus
import com.cyvafen.classrooms.events.OpenCatalogCollections
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R.anim
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.checkUrlFormat
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SavedLiveEventsFragment : Hilt_SavedLiveEventsFragment() {

    companion object {
        private val TAG = SavedLiveEventsFragment::class.java.simpleName

        private const val KEY_PAST_SAVED_EVENTS = "key_past_saved_events"

        /**
         * The flag goes into the fragment arguments rather than a constructor parameter, so it is
         * still there when the system recreates the fragment; true selects past events.
         */
        fun newInstance(isPastSavedEvents: Boolean): SavedLiveEventsFragment {
            return SavedLiveEventsFragment().apply {
                arguments = bundleOf(
                    KEY_PAST_SAVED_EVENTS to isPastSavedEvents
                )
            }
        }

    }

    /**
     * Scoped to this fragment by viewModels(), so the loaded state belongs to this instance.
     */
    private val viewModel: SavedLiveEventsViewModel by viewModels()

    /**
     * Null outside the view lifecycle; the !! uses below assume calls happen only while the view
     * exists.
     */
    private var savedEventsView: SavedLiveEventsView? = null

    /**
     * Stays false when no arguments were set.
     */
    private var isPastEvents: Boolean = false

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var classroomsNavigationProvider: IClassroomsNavigationProvider

    /**
     * Shared with the view built in onCreateView and cleared in onDestroyView, so subscriptions do
     * not outlive the view.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var openCatalogCollectionsEventBus: OpenCatalogCollectionEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Bundle.getBoolean returns false for a missing key, so a fragment created without
        // newInstance shows upcoming events.
        arguments?.let {
            isPastEvents = it.getBoolean(KEY_PAST_SAVED_EVENTS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The time zone difference is read once here, so a later change in preferences reaches the
        // view only when it is recreated.
        savedEventsView = SavedLiveEventsAndroidView(
            inflater,
            container,
            disposables,
            isPastEvents,
            userPrefsV2.deviceTimeZoneDifference
        ).apply {
            setOnUiActionListener { dispatchUiAction(it) }
            setOnEventUiActionListener { dispatchEventUiAction(it) }
        }
        // The !! cannot fail because the field was assigned just above.
        return savedEventsView!!.getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection starts when the view reaches RESUMED and is cancelled when it drops below
            // it, and the view reference is read again on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state
                    .collect(savedEventsView!!::renderState)
            }
        }
        // Runs each time the view is created, including on return from the back stack after a
        // replace, so events are reloaded and the view is logged again.
        viewModel.loadEvents(isPastEvents)
        sendMyEventsEvent()
    }

    private fun sendMyEventsEvent() {
        // For example, isPastEvents true logs S_MY_PAST_EVENTS and false logs S_MY_EVENTS.
        val eventName =
            if (isPastEvents)
                AnalyticEvent.S_MY_PAST_EVENTS
            else
                AnalyticEvent.S_MY_EVENTS
        eventLogger.logView(
            event = eventName,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * Logged as a click event when the user opens past events, separate from the screen-view event
     * logged when that screen appears.
     */
    private fun sendMyPastEventsEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.MY_PAST_EVENTS,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    override fun onDestroyView() {
        // Disposables and the view are cleared before super so that no subscription or render
        // reaches a destroyed view; the field is nulled last.
        disposables.clear()
        savedEventsView?.clear()
        super.onDestroyView()
        savedEventsView = null
    }

    internal fun dispatchUiAction(uiAction: SavedLiveEventsUiAction) {
        when (uiAction) {
            SavedLiveEventsUiAction.BackButtonClick ->
                handleBackPressed()
            SavedLiveEventsUiAction.PastEventsClick ->
                handlePastEventClick()
        }
    }

    private fun handlePastEventClick() {
        sendMyPastEventsEvent()
        // Replacing the activity content swaps this list out, and addToBackStack lets back return
        // to it; commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                anim.enter,
                anim.exit,
                anim.pop_enter,
                anim.pop_exit
            )
            replace(
                android.R.id.content,
                classroomsNavigationProvider.provideCalendarSavedLiveEventsFragment(true)
            )
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    internal fun dispatchEventUiAction(uiAction: SavedLiveEventItemUiAction) {
        when (uiAction) {
            is SavedLiveEventItemUiAction.EventBtnClick.EventItemDetail -> {
                goToEventDetail(uiAction.event, uiAction.itemColor)
            }
            is SavedLiveEventItemUiAction.EventItemClick -> {
                goToEventDetail(uiAction.event, uiAction.itemColor)
            }
            is SavedLiveEventItemUiAction.EventBtnClick.JoinEventItem -> {
                joinEvent(uiAction.event)
            }
            is SavedLiveEventItemUiAction.EventBtnClick.BrowseCatalog -> {
                // Pops this screen first, then posts EducatorCollections on the bus.
                handleBackPressed()
                openCatalogCollectionsEventBus.accept(OpenCatalogCollections.EducatorCollections)
            }
            is SavedLiveEventItemUiAction.EventItemShareClick -> {
                handleEventShareClick(uiAction.event)
            }
        }
    }

    private fun handleEventShareClick(event: Event) {
        val date =
            toDatetimeType(event.startDate, DatetimeType.Date)
        val time =
            toDatetimeType(event.startDate, DatetimeType.Time)

        // Values are passed in the order title, date, time, description, id, so the placeholders
        // in the string resource must follow that order.
        val shareMessage = getString(string.classrooms_calendar_share_event_msg)

        val json = String.format(
            shareMessage,
            event.title,
            date,
            time,
            event.description,
            event.id
        )
        // A plain-text ACTION_SEND wrapped in a chooser titled with the event title.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                json
            )
        }
        startActivity(
            Intent.createChooser(
                intent,
                event.title
            )
        )
    }

    private fun handleBackPressed() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun goToEventDetail(event: Event, itemColor: Int) {
        // Locked events post to openPPEventBus with the calendar source instead of opening
        // details.
        if (event.locked) {
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.CALENDAR))
        } else {
            val cyvafenCalendarEventDetailFragment =
                classroomsNavigationProvider.provideCyvafenCalendarEventDetailFragment(
                    eventId = event.id,
                    source = Source.CALENDAR
                )

            requireActivity().supportFragmentManager.beginTransaction()
                .apply {
                    setCustomAnimations(
                        anim.enter,
                        anim.exit,
                        anim.pop_enter,
                        anim.pop_exit
                    )
                    // Added rather than replaced, so this list stays under the detail screen and
                    // shows again when back pops it.
                    add(android.R.id.content, cyvafenCalendarEventDetailFragment)
                    addToBackStack(null)
                    commitAllowingStateLoss()
                }
        }
    }

    private fun joinEvent(event: Event) {
        // The conference URL is normalized by checkUrlFormat and checked with URLUtil; an invalid
        // URL is only logged and nothing opens.
        fun launchAppEvent(){
            val zoomUrl = event.conferenceUrl.toString().checkUrlFormat()
            try {
                if (URLUtil.isValidUrl(zoomUrl)) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(zoomUrl))
                    requireActivity().startActivity(i)
                } else {
                    Timber.tag("joinEventInvalidUrl").i("url:$zoomUrl")
                }
            } catch (e: Exception) {
                Timber.tag("joinEventException").e("url: $zoomUrl-$e")
            }
        }

        if(event.locked){
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.CALENDAR))
        } else {
            // Logged before the launch is attempted, so OPEN_ZOOM is recorded even when the URL
            // later proves invalid.
            eventLogger.logEvent(
                event = AnalyticEvent.OPEN_ZOOM,
                providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
                params = mapOf(
                    EventParam.EVENT_ID to event.id,
                    EventParam.EVENT_DATE to toDatetimeType(event.startDate, DatetimeType.Date),
                    EventParam.EVENT_TIME to toDatetimeType(event.startDate, DatetimeType.Time),
                    EventParam.SOURCE to Source.CALENDAR.value
                )
            )
            launchAppEvent()
        }
    }
}
