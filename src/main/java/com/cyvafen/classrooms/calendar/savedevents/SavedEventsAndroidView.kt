/*
 * Shows a list of saved calendar events for either the upcoming or the past screen, a choice fixed
 * at construction by isPastEvents that sets the title, hides the past-events button, picks the
 * empty-list text and is passed to each date header. A caller feeds SavedEventsState values into
 * renderState, which either toggles a loading, error or empty view or rebuilds the list. Clicks
 * reach whatever listeners the setters installed. Click subscriptions and event items share the
 * caller's CompositeDisposable, and clear drops the adapter so later event renders add nothing.
 */
package com.cyvafen.classrooms.calendar.savedevents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.classrooms.calendar.eventsuiactions.SavedEventItemUiAction
import com.cyvafen.classrooms.calendar.items.CalendarSavedEventItem
import com.cyvafen.classrooms.calendar.items.DateHeaderItem
import com.cyvafen.classrooms.databinding.ClassroomsCalendarSavedEventsFragmentBinding
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import java.util.concurrent.TimeUnit

class SavedEventsAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val disposable: CompositeDisposable,
    private val isPastEvents: Boolean
) : SavedEventsView {

    private val binding = ClassroomsCalendarSavedEventsFragmentBinding.inflate(inflater, parent, false)
    val context: Context get() = rootView.context

    /**
     * No-op defaults mean clicks before a setter is called are dropped rather than failing.
     */
    private var uiActionListener: (SavedEventsUiAction) -> Unit = {}
    private var uiEventActionListener: (SavedEventItemUiAction) -> Unit = {}

    private var adapter: GroupieAdapter? = null

    override val rootView: View get() = binding.root

    init {
        adapter = GroupieAdapter()
        binding.savedEventsEvents.adapter = adapter

        // The past-events screen hides its own entry button, so the button only appears on the
        // upcoming screen.
        binding.savedEventsPastButton.isGone = isPastEvents

        // throttleFirst lets only the first click in each one-second window through, so taps at 0
        // s and 0.5 s send a single PastEventsClick; the subscription ends when the shared
        // disposable is disposed.
        binding.savedEventsPastButton.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    uiActionListener(SavedEventsUiAction.PastEventsClick)
                }
                .addTo(disposable)

        // The back button has no throttle, so every tap reaches the listener.
        binding.calendarSavedEventsBack.setOnClickListener {
            uiActionListener(SavedEventsUiAction.BackButtonClick)
        }

        binding.savedEventsTitle.text = if (isPastEvents) context.getString(MY_PAST_EVENTS) else context.getString(MY_UPCOMING_EVENTS)
    }

    override fun renderState(state: SavedEventsState) {
        when (state) {
            is SavedEventsState.Error -> displayErrorState(state.show)
            SavedEventsState.EmptyEvents -> displayEmptyEvents()
            is SavedEventsState.Loading -> displayLoadingEvents(state.show)
            is SavedEventsState.RenderSavedEvents -> displaySavedEvents(state.events)
        }
    }

    fun setOnUiActionListener(uiActionListener: (SavedEventsUiAction) -> Unit) {
        this.uiActionListener = uiActionListener
    }

    fun setOnEventUiActionListener(eventUiActionListener: (SavedEventItemUiAction) -> Unit) {
        uiEventActionListener = eventUiActionListener
    }

    override fun clear() {
        adapter?.clear()
        adapter = null
        binding.savedEventsEvents.removeAllViews()
    }

    private fun displayLoadingEvents(show: Boolean) {
        binding.shimmerLoading.root.isVisible = show
    }

    /**
     * The list is cleared and rebuilt in map iteration order, each date giving a header followed
     * by its events; two dates with 2 and 1 events yield 5 items. Items capture the event listener
     * current at this moment, so set it before rendering.
     */
    private fun displaySavedEvents(events: Map<Date, List<LocalEvent>>) {
        // After clear() the adapter is null, so every adapter call here is skipped.
        adapter?.clear()

        events.forEach { entry ->
            adapter?.add(DateHeaderItem(entry.key, isPastEvents))
            adapter?.addAll(entry.value.map { localEvent ->
                CalendarSavedEventItem(localEvent, uiEventActionListener, disposable)
            })
        }
    }

    /**
     * The message depends only on isPastEvents; showing it leaves the list and other views as they
     * are.
     */
    private fun displayEmptyEvents() {
        if (isPastEvents) {
            binding.savedEventsEmpty.emptyEventsText.text = context.getString(PAST_EVENT_EMPTY)
        } else {
            binding.savedEventsEmpty.emptyEventsText.text = context.getString(EVENT_EMPTY)
        }
        binding.savedEventsEmpty.root.isVisible = true
    }

    private fun displayErrorState(show: Boolean) {
        binding.errorState.isVisible = show
    }

    /**
     * String resource ids for the empty-list messages and the screen titles.
     */
    companion object {
        @StringRes
        private val PAST_EVENT_EMPTY: Int = R.string.classrooms_calendar_event_past_empty

        @StringRes
        private val EVENT_EMPTY: Int = R.string.classrooms_calendar_event_empty

        @StringRes
        private val MY_UPCOMING_EVENTS: Int = R.string.classrooms_calendar_event_upcoming

        @StringRes
        private val MY_PAST_EVENTS: Int = R.string.classrooms_calendar_event_my_past
    }
}
