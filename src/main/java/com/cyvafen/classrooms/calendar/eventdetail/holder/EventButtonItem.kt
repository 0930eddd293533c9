/*
 * Renders the event detail action button and picks its label, colors and click action from the
 * current time, the event's start and end, its conference link and whether the user has reserved
 * it. bind computes this state, updates the views and subscribes to throttled clicks that pass the
 * chosen action to uiAction. The subscription lives in the CompositeDisposable supplied by the
 * owner, and the previous one is removed on every rebind so handlers do not pile up.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import android.text.format.DateUtils
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.eventdetail.state.EventDetailUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailButtonItemBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.eventStartInNextNMinutes
import com.cyvafen.utilities.getCurrentTimeUTCInMillis
import com.cyvafen.utilitiesandroid.R as CyvafenR
import com.xwray.groupie.viewbinding.BindableItem

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

class EventButtonItem(
    private val uiAction: (EventDetailUiAction) -> Unit,
    private val disposable: CompositeDisposable,
    private val isReserved: Boolean,
    private val event: Event
) : BindableItem<ClassroomsCalendarEventDetailButtonItemBinding>() {

    /**
     * Holds the subscription from the latest bind so the next bind can drop it from the shared
     * container.
     */
    private var clickSubscription: Disposable? = null

    companion object {
        @StringRes
        private val EVENT_SAVE = R.string.classrooms_calendar_event_save

        @StringRes
        private val EVENT_JOIN = R.string.classrooms_calendar_event_join

        @StringRes
        private val EVENT_BROWSE = R.string.classrooms_calendar_event_browse

        @ColorRes
        private val CYVAFEN_BLUE = CyvafenR.color.newCyvafenBlue

        @ColorRes
        private val CYVAFEN_WHITE = CyvafenR.color.cyvafenWhite
    }

    override fun bind(viewBinding: ClassroomsCalendarEventDetailButtonItemBinding, position: Int) {
        val startDate = DateTime(event.startDate).toDate()
        val endDate = DateTime(event.endDate).toDate()
        val currentTime = getCurrentTimeUTCInMillis()
        var uiActionEvent: EventDetailUiAction
        val context = viewBinding.root.context

        fun showEventButton() {
            viewBinding.eventButton.visibility = View.VISIBLE
        }

        // True when now lies strictly between start and end, or for an all-day event whose start
        // falls on today's local date. Example: start 10:00, end 11:00, now 10:30 gives true,
        // while now exactly 10:00 gives false from the time test.
        val isEventInProgress =
            (currentTime > startDate.time && currentTime < endDate.time) || (event.allDay == true && DateUtils.isToday(
                startDate.time
            ))
        val joinEventLink = event.conferenceUrl
        // Joining is offered while the event runs with a conference link, or when it starts soon
        val hideClassButtonCondition =
            (isEventInProgress && !joinEventLink.isNullOrEmpty()) || eventStartInNextNMinutes(
                startDate
            )
        // Equivalent to hideClassButtonCondition or not reserved. Example: a reserved event
        // tomorrow with no join condition hides the button, while the same event unreserved shows
        // Save.
        if (!(!hideClassButtonCondition && isReserved)) {
            showEventButton()
            // Branch order matters. An event that qualifies for joining never falls through to
            // save, past or browse.
            when {
                hideClassButtonCondition -> {
                    viewBinding.eventButton.text = context.getString(EVENT_JOIN)
                    viewBinding.eventButton.background.setTint(
                        ContextCompat.getColor(context, CYVAFEN_BLUE)
                    )
                    viewBinding.eventButton.setTextColor(
                        ContextCompat.getColor(context, CYVAFEN_WHITE)
                    )
                    uiActionEvent = EventDetailUiAction.EventBtnClick.JoinEvent(event = event)
                }

                // A future event gets the save label and keeps the layout's default colors.
                currentTime < startDate.time -> {
                    viewBinding.eventButton.text = context.getString(EVENT_SAVE)
                    uiActionEvent = EventDetailUiAction.EventBtnClick.EventSave(event)
                }

                // Ended events hide the button and show the past-event text. The action is still
                // assigned but cannot be triggered.
                currentTime > endDate.time -> {
                    viewBinding.txtPastEvent.visibility = View.VISIBLE
                    viewBinding.eventButton.visibility = View.GONE
                    uiActionEvent = EventDetailUiAction.EventBtnClick.BrowseCatalog
                }

                else -> {
                    // Reached when the event is in progress without a conference link and not
                    // starting soon, or when now equals the start or end millisecond exactly.
                    // Example: now equal to the end time fails both comparisons above.
                    viewBinding.eventButton.text = context.getString(EVENT_BROWSE)
                    uiActionEvent = EventDetailUiAction.EventBtnClick.BrowseCatalog
                }
            }

            // CompositeDisposable.remove also disposes the old subscription, so the earlier click
            // handler stops firing.
            clickSubscription?.let { disposable.remove(it) }
            // Only the first click in each 500 ms window calls uiAction. The action is captured at
            // bind time, so a click sends the state computed at the last bind, not at the moment
            // of the click.
            clickSubscription = viewBinding.eventButton.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    uiAction(uiActionEvent)
                }.addTo(disposable)
        } else {
            viewBinding.eventButton.visibility = View.GONE
        }
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_detail_button_item
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailButtonItemBinding {
        return ClassroomsCalendarEventDetailButtonItemBinding.bind(view)
    }
}
