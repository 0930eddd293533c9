/*
 * Groupie row for one calendar event. Its bind fills the card with the title, the time range or an
 * all-day label, a reserved badge and a colour strip. It then picks the action button's label,
 * colours and click action from where the current time falls against the event's start and end.
 * Clicks on the card, the button and the share icon are throttled and passed to the eventUiAction
 * callback as EventUiAction values. Each bind keeps its subscriptions in a per-row
 * CompositeDisposable inside the shared disposables, and unbind drops that group again.
 */
package com.cyvafen.classrooms.calendar.items

import android.text.format.DateUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.eventsuiactions.EventUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventItemBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.fromUtcToLocalDate
import com.cyvafen.utilities.getCurrentTimeUTCInMillis
import com.cyvafen.utilities.millisToTime
import com.cyvafen.utilitiesandroid.R as UtilitiesAndroidR
import com.cyvafen.utilitiesandroid.ui.CalendarEventCardColors
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class CalendarEventItem(
    private val event: Event,
    private val eventUiAction: (EventUiAction) -> Unit,
    private val disposables: CompositeDisposable,
    private val isReserved: Boolean
) : BindableItem<ClassroomsCalendarEventItemBinding>() {

    companion object{
        @StringRes private val ALL_DAY = R.string.classrooms_calendar_all_day
        @StringRes private val TIME_RANGE_FORMAT = R.string.classrooms_time_range_format
        @StringRes private val EVENT_DETAIL = R.string.classrooms_calendar_event_detail
        @StringRes private val EVENT_SAVE = R.string.classrooms_calendar_event_save
        @StringRes private val EVENT_JOIN = R.string.classrooms_calendar_event_join
        @ColorRes private val CYVAFEN_BLUE = UtilitiesAndroidR.color.newCyvafenBlue
        @ColorRes private val CYVAFEN_WHITE = UtilitiesAndroidR.color.cyvafenWhite
    }

    /**
     * Holds the subscriptions from the latest bind. It is null before the first bind and after
     * unbind.
     */
    private var bindDisposables: CompositeDisposable? = null

    override fun bind(viewBinding: ClassroomsCalendarEventItemBinding, position: Int) {
        val startRruleDate = event.startDate.fromUtcToLocalDate()
        val startDate = event.startDate.fromUtcToLocalDate()
        val endDate = event.endDate.fromUtcToLocalDate()
        // Compared below with the start and end millis to sort the event into live, upcoming or
        // past.
        val currentDateTime = getCurrentTimeUTCInMillis()
        val context = viewBinding.root.context
        // Read once per bind, so the colour strip and every action sent from this row carry the
        // same value.
        val randomColor = CalendarEventCardColors.randomColor
        // Every branch of the when below assigns this, and the button's click handler depends on
        // that.
        var buttonAction: EventUiAction? = null

        viewBinding.eventCalendarName.text = event.title
        // Views are reused across rows, so the badges and the button colours are reset here before
        // the branches below set them.
        viewBinding.eventCalendarLive.isVisible = false
        viewBinding.eventCalendarReserved.isVisible = false
        viewBinding.eventButton.background.setTint(ContextCompat.getColor(context, CYVAFEN_WHITE))
        viewBinding.eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_BLUE))
        viewBinding.eventCalendarColor.setBackgroundResource(randomColor)

        // All-day events show a label instead of a start–end time range.
        if (event.allDay)
            viewBinding.eventCalendarDate.text = context.getString(ALL_DAY)
        else
            viewBinding.eventCalendarDate.text =
                String.format(
                    viewBinding.root.context.getString(TIME_RANGE_FORMAT),
                    startDate.time.millisToTime(),
                    endDate.time.millisToTime()
                )

        if (isReserved)
            viewBinding.eventCalendarReserved.isVisible = true

        // && binds tighter than ||, so this branch needs a conference URL plus either the current
        // time strictly inside the event or an all-day event starting today. For example, an event
        // from 10:00 to 11:00 checked at 10:30 with a URL gets Join; with no URL it falls through
        // to the else branch.
        when {
            (currentDateTime > startDate.time && currentDateTime < endDate.time || event.allDay
                    && DateUtils.isToday(startDate.time)) && !event.conferenceUrl.isNullOrEmpty() -> {
                viewBinding.eventCalendarLive.isVisible = true
                viewBinding.eventButton.text = context.getString(EVENT_JOIN)
                viewBinding.eventButton.background.setTint(ContextCompat.getColor(context, CYVAFEN_BLUE))
                viewBinding.eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_WHITE))
                buttonAction = EventUiAction.EventBtnClick.JoinEvent(event)
            }

            // Covers an all-day event today that has no conference URL.
            event.allDay && DateUtils.isToday(startDate.time) -> {
                viewBinding.eventButton.text = context.getString(EVENT_DETAIL)
                buttonAction = EventUiAction.EventBtnClick.EventDetail(
                    event,
                    startRruleDate.time,
                    randomColor,
                    Pair(startDate.time.millisToTime(), endDate.time.millisToTime())
                )
            }
            // For an upcoming event, a reservation leads to detail; otherwise the button offers
            // save.
            currentDateTime < startDate.time -> {
                if (isReserved) {
                    viewBinding.eventButton.text = context.getString(EVENT_DETAIL)
                    buttonAction = EventUiAction.EventBtnClick.EventDetail(
                        event,
                        startRruleDate.time,
                        randomColor,
                        Pair(startDate.time.millisToTime(), endDate.time.millisToTime())
                    )
                } else {
                    viewBinding.eventButton.text = context.getString(EVENT_SAVE)
                    buttonAction = EventUiAction.EventBtnClick.EventSave(event)
                }
            }
            // A finished event only offers detail.
            currentDateTime > endDate.time -> {
                viewBinding.eventButton.text = context.getString(EVENT_DETAIL)
                buttonAction = EventUiAction.EventBtnClick.EventDetail(
                    event,
                    startRruleDate.time,
                    randomColor,
                    Pair(startDate.time.millisToTime(), endDate.time.millisToTime())
                )

            }
            else -> {
                // Reached by an ongoing timed event with no conference URL, or when the current
                // time equals the start or end exactly.
                viewBinding.eventButton.text = context.getString(EVENT_DETAIL)
                buttonAction = EventUiAction.EventBtnClick.EventDetail(
                    event,
                    startRruleDate.time,
                    randomColor,
                    Pair(startDate.time.millisToTime(), endDate.time.millisToTime())
                )
            }
        }
        // Removing the group from a CompositeDisposable also disposes it, so the click
        // subscriptions from this item's previous bind stop before new ones are added.
        bindDisposables?.let { disposables.remove(it) }
        val rowDisposables = CompositeDisposable().also { disposables.add(it) }
        bindDisposables = rowDisposables
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap sends one action.
        viewBinding.eventCalendarCard
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                eventUiAction.invoke(
                    EventUiAction.EventClick(
                        event.id,
                        startRruleDate.time,
                        randomColor,
                        Pair(startDate.time.millisToTime(), endDate.time.millisToTime())
                    )
                )
            }.addTo(rowDisposables)

        viewBinding.eventButton
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Uses the buttonAction chosen in this same bind call.
                eventUiAction.invoke(buttonAction!!)
            }.addTo(rowDisposables)

        viewBinding.calendarEventShare
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                eventUiAction.invoke(EventUiAction.EventShareClick(event))
            }.addTo(rowDisposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsCalendarEventItemBinding>) {
        // Disposes this row's subscriptions when the view is released, so clicks on a reused view
        // do not reach this event.
        bindDisposables?.let { disposables.remove(it) }
        bindDisposables = null
        super.unbind(viewHolder)
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventItemBinding {
        val binding = ClassroomsCalendarEventItemBinding.bind(view)
        return binding
    }

    override fun getLayout(): Int = R.layout.classrooms_calendar_event_item
}
