/*
 * Renders one saved calendar event as a Groupie list row showing its title, its time text, a
 * colored strip and one action button. The button's label, colors and emitted action depend on
 * where the current time falls relative to the event's start and end. After choosing the button
 * state, bind subscribes to clicks on the card, the button and the share view, and each click
 * forwards a SavedEventItemUiAction to eventUiAction. Each click subscription is stored both in
 * the shared CompositeDisposable and in this item's own list. That lets releaseSubscriptions drop
 * just this item's subscriptions on rebind or unbind while leaving the others in the composite
 * alone.
 */
package com.cyvafen.classrooms.calendar.items

import android.text.format.DateUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.classrooms.calendar.eventsuiactions.SavedEventItemUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventItemBinding
import com.cyvafen.utilities.getCurrentTimeUTCInMillis
import com.cyvafen.utilities.millisToTime
import com.cyvafen.utilitiesandroid.ui.CalendarEventCardColors
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class CalendarSavedEventItem(
    private val event: LocalEvent,
    private val eventUiAction: (SavedEventItemUiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ClassroomsCalendarEventItemBinding>() {

    /**
     * Holds the Disposables this item added to disposables during its latest bind, so only those
     * are removed later.
     */
    private val subscriptions = mutableListOf<Disposable>()

    companion object {
        @StringRes
        private val ALL_DAY = com.cyvafen.classrooms.R.string.classrooms_calendar_all_day

        @StringRes
        private val MULTIPLE_DAYS = com.cyvafen.classrooms.R.string.classrooms_calendar_multiple_days

        @StringRes
        private val TIME_RANGE_FORMAT = com.cyvafen.classrooms.R.string.classrooms_time_range_format

        @StringRes
        private val EVENT_DETAIL = com.cyvafen.classrooms.R.string.classrooms_calendar_event_detail

        @StringRes
        private val EVENT_JOIN = com.cyvafen.classrooms.R.string.classrooms_calendar_event_join

        @StringRes
        private val EVENT_BROWSE = com.cyvafen.classrooms.R.string.classrooms_calendar_event_browse

        @ColorRes
        private val CYVAFEN_BLUE = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue

        @ColorRes
        private val CYVAFEN_WHITE = com.cyvafen.utilitiesandroid.R.color.cyvafenWhite
    }

    override fun bind(viewBinding: ClassroomsCalendarEventItemBinding, position: Int) {
        // A recycled or repeated bind of the same item would otherwise leave the earlier click
        // subscriptions alive in disposables, and each tap would fire the callback more than once.
        releaseSubscriptions()
        val startDateMillis = DateTime(event.startDate).toDate()
        val endDateMillis = DateTime(event.endDate).toDate()
        // Compared below against Date.time, which is epoch milliseconds.
        val currentTimeInMilli = getCurrentTimeUTCInMillis()
        // Every branch of the if chain below assigns this before the button click lambda can read
        // it.
        lateinit var buttonUiAction: SavedEventItemUiAction
        val context = viewBinding.root.context
        // The same color resource goes to the strip background and into the detail and card click
        // actions.
        val itemColor = CalendarEventCardColors.randomColor

        viewBinding.apply {
            eventCalendarName.text = event.title
            // Views are recycled, so the live badge and the white button with blue text are reset
            // here, and only the live branch overrides them.
            eventCalendarLive.visibility = View.GONE
            eventButton.background.setTint(ContextCompat.getColor(context, CYVAFEN_WHITE))
            eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_BLUE))
            eventCalendarColor.setBackgroundResource(itemColor)
            // allDay is checked before multipleDays, so an event flagged as both shows the all-day
            // text.
            when {
                event.allDay -> {
                    eventCalendarDate.text =
                        context.getString(ALL_DAY)
                }

                event.multipleDays -> {
                    eventCalendarDate.text =
                        context.getString(MULTIPLE_DAYS)
                }

                else -> {
                    eventCalendarDate.text =
                        String.format(
                            root.context.getString(TIME_RANGE_FORMAT),
                            startDateMillis.time.millisToTime(),
                            endDateMillis.time.millisToTime()
                        )
                }
            }
            eventCalendarReserved.visibility = View.VISIBLE

            // The event is live while it is running (or all-day today) and has a meeting link
            val meetingLink = event.conferenceUrl
            // The range starts at start+1 and excludes end. For an event from 10:00 to 11:00, it
            // is live at 10:30 but not at exactly 10:00 or 11:00. An all-day event counts as live
            // when its start falls on today in the device time zone, and either case also needs a
            // non-empty conferenceUrl.
            if (((currentTimeInMilli in (startDateMillis.time + 1)..<endDateMillis.time)
                        || (event.allDay && DateUtils.isToday(startDateMillis.time)))
                && (!meetingLink.isNullOrEmpty())
            ) {
                eventCalendarLive.visibility = View.VISIBLE
                eventButton.text = context.getString(EVENT_JOIN)
                eventButton.background.setTint(
                    ContextCompat.getColor(
                        context,
                        CYVAFEN_BLUE
                    )
                )
                eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_WHITE))
                buttonUiAction = SavedEventItemUiAction.EventBtnClick.JoinEventItem(event)
            } else if (event.allDay && DateUtils.isToday(startDateMillis.time)) {
                eventButton.text = context.getString(EVENT_DETAIL)
                buttonUiAction = SavedEventItemUiAction.EventBtnClick.EventItemDetail(
                    event = event,
                    itemColor = itemColor
                )
            } else if (currentTimeInMilli < startDateMillis.time) {
                eventButton.text = context.getString(EVENT_DETAIL)
                buttonUiAction = SavedEventItemUiAction.EventBtnClick.EventItemDetail(
                    event = event,
                    itemColor = itemColor
                )
            } else if (currentTimeInMilli > endDateMillis.time) {
                eventButton.text = context.getString(EVENT_BROWSE)
                buttonUiAction = SavedEventItemUiAction.EventBtnClick.BrowseCatalog(event)
            } else {
                eventButton.text = context.getString(EVENT_DETAIL)
                buttonUiAction = SavedEventItemUiAction.EventBtnClick.EventItemDetail(
                    event = event,
                    itemColor = itemColor
                )
            }

            // throttleFirst passes only the first click in each 500 ms window, so fast repeated
            // taps send a single action.
            eventCalendarCard.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The card click sends only the event id and the strip color, not the whole
                    // event.
                    eventUiAction.invoke(
                        SavedEventItemUiAction.EventItemClick(
                            eventId = event.id,
                            itemColor = itemColor
                        )
                    )
                }.addTo(disposables).also { subscriptions.add(it) }

            // The lambda reads buttonUiAction as it was chosen during this bind.
            eventButton.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { eventUiAction.invoke(buttonUiAction) }
                .addTo(disposables).also { subscriptions.add(it) }

            calendarEventShare.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { eventUiAction.invoke(SavedEventItemUiAction.EventItemShareClick(event)) }
                .addTo(disposables).also { subscriptions.add(it) }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsCalendarEventItemBinding>) {
        // Subscriptions are released before Groupie detaches the view holder, so a recycled view
        // stops reporting clicks for this event.
        releaseSubscriptions()
        super.unbind(viewHolder)
    }

    private fun releaseSubscriptions() {
        // CompositeDisposable.remove also disposes each removed Disposable, which ends its click
        // stream.
        subscriptions.forEach { disposables.remove(it) }
        subscriptions.clear()
    }

    override fun getLayout() = R.layout.classrooms_calendar_event_item

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventItemBinding =
        ClassroomsCalendarEventItemBinding.bind(view)
}
