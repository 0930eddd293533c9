/*
 * Shows a user's saved calendar events, either upcoming or past, chosen by a boolean argument.
 * onCreateView builds the view object and routes its two listener callbacks to the dispatch
 * methods. onViewCreated then streams the view model's state into the view's renderState and asks
 * the view model to load events for the chosen mode. Clicks lead to other screens or apps: past
 * events replaces this fragment, event detail is added on top, join opens the conference URL with
 * an ACTION_VIEW intent, and share opens a chooser. The view reference lives only from
 * onCreateView to onDestroyView, which also clears the injected disposables.
 */
package com.cyvafen.classrooms.calendar.savedevents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.classrooms.calendar.eventsuiactions.SavedEventItemUiAction
import com.cyvafen.classrooms.events.OpenCatalogCollectionEventBus
import com.cyvafen.classrooms.events.OpenCatalogCollections
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R.anim
import com.cyvafen.utilitiesandroid.extensions.android.app.checkUrlFormat
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SavedEventsFragment : Hilt_SavedEventsFragment() {

    companion object {
        private val TAG = SavedEventsFragment::class.java.simpleName
        /**
         * Bundle key written by newInstance and read back in onCreate.
         */
        private const val KEY_PAST_SAVED_EVENTS = "key_past_saved_events"

        /**
         * Passes the mode through the arguments bundle, which the fragment framework restores on
         * recreation, so isPastEvents survives process death without extra saved state.
         */
        fun newInstance(
            pastEvents: Boolean
        ) = SavedEventsFragment().apply {
            arguments = bundleOf(KEY_PAST_SAVED_EVENTS to pastEvents)
        }
    }

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var classroomsNavigationProvider: IClassroomsNavigationProvider

    @Inject
    lateinit var openCatalogCollectionsEventBus: OpenCatalogCollectionEventBus

    /**
     * Stays false, meaning upcoming events, when the fragment has no arguments.
     */
    private var isPastEvents: Boolean = false

    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertions in
     * onCreateView and onViewCreated rely on that window.
     */
    private var savedEventsView: SavedEventsView? = null

    private val viewModel: SavedEventsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        arguments?.let {
            isPastEvents = it.getBoolean(KEY_PAST_SAVED_EVENTS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dispatch methods are passed as function references, so every action from the view
        // reaches dispatchUiAction or dispatchEventUiAction.
        savedEventsView =
            SavedEventsAndroidView(
                inflater,
                container,
                disposables,
                isPastEvents
            ).apply {
                setOnUiActionListener(::dispatchUiAction)

                setOnEventUiActionListener(::dispatchEventUiAction)
            }

        return savedEventsView!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collecting in the view lifecycle's scope ties the collection to this view instance, so
        // it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(savedEventsView!!::renderState)
        }

        // This runs on every view creation, so a view rebuilt after returning from the back stack
        // loads events again.
        viewModel.loadEvents(
            isPastEvents
        )

        // The screen-view analytics event is likewise sent once per view creation.
        sendMyEventsEvent()
    }

    /**
     * Picks the screen-view event by mode; past mode logs S_MY_PAST_EVENTS, otherwise S_MY_EVENTS.
     */
    private fun sendMyEventsEvent() {
        val eventType = if (isPastEvents) {
            AnalyticEvent.S_MY_PAST_EVENTS
        } else {
            AnalyticEvent.S_MY_EVENTS
        }
        eventLogger.logView(eventType, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
    }

    private fun sendMyPastEventsEvent() {
        eventLogger.logEvent(AnalyticEvent.MY_PAST_EVENTS, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
    }

    /**
     * Disposables are cleared and the view is told to clear before the hierarchy goes away; the
     * field is then nulled so the fragment drops its reference to the destroyed view.
     */
    override fun onDestroyView() {
        disposables.clear()
        savedEventsView?.clear()
        super.onDestroyView()
        savedEventsView = null
    }

    @VisibleForTesting
    internal fun dispatchUiAction(uiAction: SavedEventsUiAction) {
        // Any other SavedEventsUiAction value is ignored.
        if (uiAction == SavedEventsUiAction.PastEventsClick) {
            handlePastEventClick()
        } else if (uiAction == SavedEventsUiAction.BackButtonClick) {
            goBack()
        }
    }

    private fun handlePastEventClick() {
        sendMyPastEventsEvent()
        // Replaces this screen with a new saved-events fragment in past mode. Because the
        // transaction goes on the back stack, popping it brings this screen back.
        // commitAllowingStateLoss lets the commit run even after state is saved, though the
        // transaction may be lost on restore.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .apply {
                setCustomAnimations(
                    anim.enter,
                    anim.exit,
                    anim.pop_enter,
                    anim.pop_exit
                )
                replace(
                    android.R.id.content,
                    classroomsNavigationProvider
                        .provideClassroomsCalendarSavedEventsFragment(true)
                )
                addToBackStack(null)
            }
            .commitAllowingStateLoss()
    }

    private fun goBack() {
        // Pops the most recent entry of the activity's fragment back stack.
        requireActivity().supportFragmentManager.popBackStack()
    }

    @VisibleForTesting
    internal fun dispatchEventUiAction(uiAction: SavedEventItemUiAction) {
        when (uiAction) {
            is SavedEventItemUiAction.EventBtnClick.JoinEventItem -> {
                joinEvent(uiAction.event)
            }
            is SavedEventItemUiAction.EventBtnClick.EventItemDetail -> {
                goToEventDetail(uiAction.event.id, uiAction.itemColor)
            }
            is SavedEventItemUiAction.EventBtnClick.BrowseCatalog -> {
                // Navigates back first and then publishes EducatorCollections on the bus, so
                // whatever listens can open the educator catalog.
                goBack()
                openCatalogCollectionsEventBus.accept(OpenCatalogCollections.EducatorCollections)
            }
            is SavedEventItemUiAction.EventItemClick-> {
                goToEventDetail(uiAction.eventId, uiAction.itemColor)
            }
            is SavedEventItemUiAction.EventItemShareClick -> {
                handleEventShareClick(uiAction.event)
            }
        }
    }

    /**
     * Analytics are logged before the URL is checked, so a join tap is recorded even when no page
     * opens.
     */
    private fun joinEvent(event: LocalEvent) {
        eventLogger.logEvent(
            AnalyticEvent.OPEN_ZOOM,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            mapOf(
                EventParam.EVENT_ID to event.id,
                EventParam.EVENT_DATE to toDatetimeType(event.startDate, DatetimeType.Date),
                EventParam.EVENT_TIME to toDatetimeType(event.startDate, DatetimeType.Time),
                EventParam.SOURCE to Source.CALENDAR.value
            )
        )

        // The URL is normalised by checkUrlFormat and then validated with URLUtil before any
        // intent is built.
        val eventUrl = event.conferenceUrl.toString().checkUrlFormat()
        // Failures such as no activity able to handle the intent are caught and logged instead of
        // crashing the fragment.
        try {
            if (URLUtil.isValidUrl(eventUrl)) {
                val webpage: Uri = Uri.parse(eventUrl)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                requireActivity().startActivity(intent)
            } else {
                // An invalid URL is only logged; the user gets no feedback.
                Timber.tag("joinEventInvalidUrl").i("url:$eventUrl")
            }
        } catch (e: Exception) {
            Timber.tag("joinEventException").e("url: $eventUrl-$e")
        }
    }

    private fun handleEventShareClick(event: LocalEvent) {
        val dateFormatted = toDatetimeType(event.startDate, DatetimeType.Date, true)
        val timeFormatted = toDatetimeType(event.startDate, DatetimeType.Time, true)

        val messageStr = getString(R.string.classrooms_calendar_share_event_msg)
        // The string resource is filled positionally with title, date, time, description and id in
        // that order, so its placeholders must match this order.
        val message = String.format(
            messageStr,
            event.title,
            dateFormatted,
            timeFormatted,
            event.description,
            event.id
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        // The chooser uses the event title as its heading.
        startActivity(Intent.createChooser(shareIntent, event.title))
    }

    private fun goToEventDetail(eventId: String, itemColor: Int) {
        val eventDetailFragment = classroomsNavigationProvider.provideClassroomsCalendarEventDetailFragment(
            eventId,
            null,
            itemColor,
            Source.CALENDAR
        )

        requireActivity().supportFragmentManager
            .beginTransaction()
            .apply {
                setCustomAnimations(
                    anim.enter,
                    anim.exit,
                    anim.pop_enter,
                    anim.pop_exit
                )
                // add, unlike replace, keeps this fragment and its view alive underneath the
                // detail screen, so going back does not rebuild the view or reload events.
                add(android.R.id.content, eventDetailFragment)
                addToBackStack(null)
            }
            .commitAllowingStateLoss()
    }
}
