/*
 * Shows saved live events, past or upcoming depending on the constructor flag, in an inflated view
 * binding. A caller pushes SavedLiveEventsState values into renderState, which either toggles the
 * loading shimmer and error view, shows the empty text, or fills a Groupie adapter with date
 * headers and event items. Button clicks become SavedLiveEventsUiAction values and item actions
 * become SavedLiveEventItemUiAction values, both sent through replaceable listeners. Every click
 * subscription is added to the caller's CompositeDisposable. The item listener should be set
 * before rendering, because each item keeps the listener that is current when it is built.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.items.DateHeaderItem
import com.cyvafen.classrooms.calendarkinedu.eventuiactions.SavedLiveEventItemUiAction
import com.cyvafen.classrooms.calendarkinedu.items.CalendarSavedLiveEventItem
import com.cyvafen.classrooms.databinding.ClassroomsCalendarSavedEventsFragmentBinding
import com.cyvafen.model.classrooms.Event
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import java.util.concurrent.TimeUnit

class SavedLiveEventsAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val disposable: CompositeDisposable,
    private val isPastEvents : Boolean,
    private val timeOffset: Int
) : SavedLiveEventsView {

    /**
     * Inflated with attachToParent false, so the caller must add getRootView() to the hierarchy
     * itself.
     */
    private val binding = ClassroomsCalendarSavedEventsFragmentBinding.inflate(inflater, parent, false)
    /**
     * The no-op default drops clicks that arrive before a listener is set.
     */
    private var uiActionListener: (SavedLiveEventsUiAction) -> Unit = {}
    private var uiEventActionListener: (SavedLiveEventItemUiAction) -> Unit = {}
    /**
     * Nullable so that clear() can release it; later render calls then skip the list quietly
     * through the safe calls.
     */
    private var adapter : GroupieAdapter? = GroupieAdapter()

    /**
     * Reads through the root view, so it works inside init only because binding is declared above
     * the init block.
     */
    val context: Context
        get() = getRootView().context

    companion object {
        private val PAST_EVENT_EMPTY = R.string.classrooms_calendar_event_past_empty
        private val EVENT_EMPTY = R.string.classrooms_calendar_event_empty
        private val MY_PAST_EVENTS = R.string.classrooms_calendar_event_my_past
        private val MY_UPCOMING_EVENTS = R.string.classrooms_calendar_event_upcoming
    }

    init {
        binding.savedEventsEvents.adapter = adapter
        // The past-events button appears only on the upcoming screen.
        binding.savedEventsPastButton.isVisible = !isPastEvents
        // throttleFirst passes only the first click in each one-second window, so taps at 0.0s and
        // 0.4s send a single PastEventsClick.
        binding.savedEventsPastButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The field is read at click time, so a listener set later still receives clicks.
                uiActionListener.invoke(SavedLiveEventsUiAction.PastEventsClick)
            }
            .addTo(disposable)

        // Back clicks are not throttled, so each tap is delivered.
        binding.calendarSavedEventsBack.clicks()
            .subscribe {
                uiActionListener.invoke(SavedLiveEventsUiAction.BackButtonClick)
            }
            .addTo(disposable)


        binding.savedEventsTitle.text = if (isPastEvents) context.getString(MY_PAST_EVENTS) else context.getString(MY_UPCOMING_EVENTS)
    }

    override fun getRootView(): View = binding.root

    override fun renderState(state: SavedLiveEventsState) {
        when (state) {
            is SavedLiveEventsState.Error -> displayErrorState(state.show)
            SavedLiveEventsState.EmptyEvents -> displayEmptyEvents()
            is SavedLiveEventsState.Loading -> displayLoadingEvents(state.show)
            is SavedLiveEventsState.RenderSavedEvents -> displaySavedEvents(state.events)
        }
    }

    fun setOnUiActionListener(uiActionListener: (SavedLiveEventsUiAction) -> Unit) {
        this.uiActionListener = uiActionListener
    }

    fun setOnEventUiActionListener(eventUiActionListener: (SavedLiveEventItemUiAction) -> Unit) {
        this.uiEventActionListener = eventUiActionListener
    }

    override fun clear() {
        adapter?.clear()
        adapter = null
        binding.savedEventsEvents.removeAllViews()
    }

    private fun displayLoadingEvents(show: Boolean) {
        binding.shimmerLoading.root.isVisible = show
    }

    private fun displaySavedEvents(map: Map<Date, List<Event>>) {
        // Clearing first makes a new render replace the list instead of appending to it.
        adapter?.clear()
        // Rows follow the map's iteration order. For example, dates holding 2 and 1 events give
        // header, 2 items, header, 1 item, which is 5 rows.
        map.forEach {
            adapter?.add(DateHeaderItem(it.key, isPastEvents))
            adapter?.addAll(
                it.value.map { event ->
                    CalendarSavedLiveEventItem(event = event, eventUiAction = uiEventActionListener, disposables = disposable, timeOffset = timeOffset)
                }
            )
        }
        displayLoadingEvents(false)
    }

    private fun displayEmptyEvents() {
        if(isPastEvents) {
            binding.savedEventsEmpty.emptyEventsText.text = context.getString(PAST_EVENT_EMPTY)
        } else {
            binding.savedEventsEmpty.emptyEventsText.text = context.getString(EVENT_EMPTY)
        }
        binding.savedEventsEmpty.root.isVisible = true
        displayLoadingEvents(false)
    }

    private fun displayErrorState(show: Boolean) {
        binding.errorState.isVisible = show
        // Hiding the error leaves the loading state as it was.
        if (show) displayLoadingEvents(false)
    }
}
