/*
 * Renders a calendar event as a Groupie row that always shows the reserved badge, and picks its
 * button among Join, Detail and Browse from the event's timing. bind first releases subscriptions
 * left from an earlier bind. It then sets the title, colours and date label and runs a when chain
 * against currentRealDateTime(timeOffset). Card, button and share taps are throttled to one per
 * 500 ms and sent through eventUiAction as SavedLiveEventItemUiAction values. The subscriptions
 * live in the caller's shared CompositeDisposable and are tracked in boundDisposables, so unbind
 * and rebinding remove only this item's.
 */
package com.cyvafen.classrooms.calendarkinedu.items

import android.text.format.DateUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendarkinedu.eventuiactions.SavedLiveEventItemUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventItemBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.extensions.android.app.currentRealDateTime
import com.cyvafen.utilitiesandroid.ui.CalendarEventCardColors
import com.xwray.groupie.viewbinding.BindableItem

import com.xwray.groupie.viewbinding.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

class CalendarSavedLiveEventItem(
    private val event: Event,
    private val eventUiAction: (SavedLiveEventItemUiAction) -> Unit,
    private val disposables: CompositeDisposable,
    private val timeOffset: Int
) : BindableItem<ClassroomsCalendarEventItemBinding>() {

    /**
     * Holds only this item's subscriptions, so releasing them leaves other rows sharing
     * disposables untouched.
     */
    private val boundDisposables = mutableListOf<Disposable>()

    /**
     * CompositeDisposable.remove disposes each subscription it removes. Clearing the list
     * afterwards stops a later call from removing them again.
     */
    private fun releaseBoundDisposables() {
        boundDisposables.forEach { disposables.remove(it) }
        boundDisposables.clear()
    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsCalendarEventItemBinding>) {
        releaseBoundDisposables()
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_item
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventItemBinding {
        return ClassroomsCalendarEventItemBinding.bind(view)
    }

    override fun bind(viewBinding: ClassroomsCalendarEventItemBinding, position: Int) {
        // Releasing here means a second bind without an unbind in between does not stack a second
        // listener on each view. Without it, one tap would emit the action twice.
        releaseBoundDisposables()
        val startDate = DateTime(event.startDate)
        val endDate = DateTime(event.endDate)
        val currentTime = DateTime().currentRealDateTime(timeOffset)
        val context = viewBinding.root.context

        // Every when branch, including else, assigns this before any tap can read it.
        lateinit var eventBtnResponse: SavedLiveEventItemUiAction
        val randomEventColor = CalendarEventCardColors.randomColor
        viewBinding.apply {
            eventCalendarName.text = event.title
            eventCalendarLive.isVisible = false
            // Colours and the live badge are reset on every bind because recycled views may still
            // carry the join look from another event.
            eventButton.background.setTint(ContextCompat.getColor(context, CYVAFEN_WHITE))
            eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_BLUE))
            eventCalendarColor.setBackgroundResource(randomEventColor)
            ivLocked.isVisible = event.locked == true

            // allDay is checked before multipleDays, so an event with both flags shows the all-day
            // text.
            if (event.allDay) {
                eventCalendarDate.text = context.getString(ALL_DAY)
            } else if (event.multipleDays) {
                eventCalendarDate.text = context.getString(MULTIPLE_DAYS)
            } else {
                eventCalendarDate.text = String.format(
                    root.context.getString(TIME_RANGE_FORMAT),
                    startDate.toString("HH:mm"),
                    endDate.toString("HH:mm"),
                )
            }

            // Shown unconditionally here, with no check of isAlreadySaved.
            eventCalendarReserved.isVisible = true

            val conferenceUrl = event.conferenceUrl
            // Join needs a non-empty conferenceUrl. An all-day event today with no link goes to
            // the next branch and shows Detail. A timed event running now with no link matches
            // neither the before-start nor the after-end branch, so it lands in else.
            when {
                (((currentTime.millis > startDate.millis) && (currentTime.millis < endDate.millis))
                        || (event.allDay && DateUtils.isToday(startDate.millis))
                        ) && !conferenceUrl.isNullOrEmpty() -> {
                    eventCalendarLive.isVisible = true
                    eventButton.text = context.getString(EVENT_JOIN)
                    eventButton.background.setTint(ContextCompat.getColor(context, CYVAFEN_BLUE))
                    eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_WHITE))
                    eventBtnResponse = SavedLiveEventItemUiAction.EventBtnClick.JoinEventItem(event)
                }

                event.allDay && DateUtils.isToday(startDate.millis) -> {
                    eventButton.text = context.getString(EVENT_DETAIL)
                    eventBtnResponse =
                        SavedLiveEventItemUiAction.EventBtnClick.EventItemDetail(
                            event,
                            randomEventColor
                        )
                }

                // Upcoming events offer their details, carrying the strip colour so the
                // destination can reuse it.
                currentTime.millis < startDate.millis -> {
                    eventButton.text = context.getString(EVENT_DETAIL)
                    eventBtnResponse =
                        SavedLiveEventItemUiAction.EventBtnClick.EventItemDetail(
                            event,
                            randomEventColor
                        )
                }

                // Once the end has passed, the button switches to the browse label and sends
                // BrowseCatalog instead of a detail action.
                currentTime.millis > endDate.millis -> {
                    eventButton.text = context.getString(EVENT_BROWSE)
                    eventBtnResponse = SavedLiveEventItemUiAction.EventBtnClick.BrowseCatalog(event)
                }

                else -> {
                    // Also reached when currentTime equals startDate or endDate exactly, because
                    // the comparisons above are all strict.
                    eventButton.text = context.getString(EVENT_DETAIL)
                    eventBtnResponse =
                        SavedLiveEventItemUiAction.EventBtnClick.EventItemDetail(
                            event,
                            randomEventColor
                        )
                }
            }

            eventCalendarCard.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A card tap always sends EventItemClick with the same colour shown on the
                    // strip, whichever button branch was chosen.
                    eventUiAction(
                        SavedLiveEventItemUiAction.EventItemClick(
                            event,
                            randomEventColor
                        )
                    )
                }.addTo(disposables).also { boundDisposables.add(it) }

            eventButton.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // eventBtnResponse was fixed during this bind. A change in timing shows on the
                    // button only after the row is bound again.
                    eventUiAction(eventBtnResponse)
                }.addTo(disposables).also { boundDisposables.add(it) }

            calendarEventShare.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    eventUiAction(SavedLiveEventItemUiAction.EventItemShareClick(event))
                }.addTo(disposables).also { boundDisposables.add(it) }
        }
    }

    /**
     * String and colour resource ids used by bind. The blue and white pair is swapped between the
     * default button look and the join look.
     */
    companion object {
        private val ALL_DAY = R.string.classrooms_calendar_all_day
        private val MULTIPLE_DAYS = R.string.classrooms_calendar_multiple_days
        private val TIME_RANGE_FORMAT = R.string.classrooms_time_range_format
        private val EVENT_DETAIL = R.string.classrooms_calendar_event_detail
        private val EVENT_JOIN = R.string.classrooms_calendar_event_join
        private val EVENT_BROWSE = R.string.classrooms_calendar_event_browse
        private val CYVAFEN_BLUE = color.newCyvafenBlue
        private val CYVAFEN_WHITE = color.cyvafenWhite
    }
}
