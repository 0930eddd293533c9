/*
 * Renders one calendar event as a Groupie list row and turns its timing into the label and action
 * of its main button. bind compares the event's start and end with the time from
 * currentRealDateTime(timeOffset) and picks Join, Save or Detail in a when chain. The button's
 * click stream captures that choice. Card, button and share taps are reported through the
 * eventUiAction callback. Each subscription goes both into the caller's CompositeDisposable and
 * into bindSubscriptions, and unbind removes only those from the shared container.
 */
package com.cyvafen.classrooms.calendarkinedu.items

import android.text.format.DateUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendarkinedu.eventuiactions.LiveEventUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventItemBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.fromUtcToLocalDate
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

/**
 * disposables belongs to the caller and may hold other items' subscriptions as well. timeOffset is
 * passed to currentRealDateTime both in bind and in eventAboutToStartIn.
 */
class CalendarLiveEventItem(
    private val event: Event,
    private val eventUiAction: (LiveEventUiAction) -> Unit,
    private val disposables: CompositeDisposable,
    private val timeOffset: Int
) : BindableItem<ClassroomsCalendarEventItemBinding>() {

    /**
     * Records the subscriptions this item created, so unbind can remove just these from the shared
     * disposables and leave other rows' subscriptions running.
     */
    private val bindSubscriptions = mutableListOf<Disposable>()

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_item
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventItemBinding {
        return ClassroomsCalendarEventItemBinding.bind(view)
    }

    override fun bind(viewBinding: ClassroomsCalendarEventItemBinding, position: Int) {
        val utcDate = fromUtcToLocalDate(event.startDate)

        val startDate = DateTime(event.startDate)
        val endDate = DateTime(event.endDate)
        val currentTime = DateTime().currentRealDateTime(timeOffset)
        val context = viewBinding.root.context

        // Every when branch below assigns this before the button subscription is built, so the
        // click lambda sees the choice made for this bind.
        var eventBtnAction: LiveEventUiAction
        val randomEventColor = CalendarEventCardColors.randomColor
        // With start 4 minutes ahead, the difference is 240,000 ms, which is within EVENT_WINDOW,
        // so this is true. At 6 minutes ahead it is false, and it is also false once start has
        // passed.
        val eventAboutToStart = eventAboutToStartIn(EVENT_WINDOW, startDate)

        viewBinding.apply {
            eventCalendarName.text = event.title
            // Both badges are hidden first because the row view may be recycled from another
            // event. The saved check and the live branch turn them back on.
            eventCalendarLive.isVisible = false
            eventCalendarReserved.isVisible = false

            // The default white background with blue text is set on every bind, so a recycled row
            // that last showed Join does not keep the swapped colours.
            eventButton.background.setTint(ContextCompat.getColor(context, CYVAFEN_WHITE))
            eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_BLUE))

            eventCalendarColor.setBackgroundResource(randomEventColor)
            // locked is compared with true, so a null value hides the lock icon.
            ivLocked.isVisible = event.locked == true

            if (event.allDay) {
                eventCalendarDate.text = context.getString(ALL_DAY)
            } else {
                // Both times use the 24-hour "HH:mm" pattern, for example "09:30" and "10:15",
                // which are then placed into the range format string.
                eventCalendarDate.text = String.format(
                    root.context.getString(TIME_RANGE_FORMAT),
                    startDate.toString("HH:mm"),
                    endDate.toString("HH:mm"),
                )
            }
            // A null isAlreadySaved counts as not saved and leaves the badge hidden.
            if (event.isAlreadySaved == true) eventCalendarReserved.isVisible = true
            val conferenceUrl = event.conferenceUrl

            // Branches are tried top-down and the first match wins. The about-to-start case needs
            // a non-empty conferenceUrl: with start in 3 minutes, no link and not saved, the row
            // falls through to Save. If currentTime equals startDate exactly, every strict
            // comparison fails and eventAboutToStart is false, so the else branch shows Detail.
            when {
                /**
                 * live now, all-day today, or about to start with a conference link*
                 */
                (currentTime.millis > startDate.millis && currentTime.millis < endDate.millis) ||
                        (event.allDay && DateUtils.isToday(startDate.millis)) ||
                        (eventAboutToStart && conferenceUrl?.isNotEmpty() == true) -> {
                    // The join state shows the live badge and inverts the button to a blue
                    // background with white text.
                    eventCalendarLive.isVisible = true
                    eventButton.text = context.getString(EVENT_JOIN)
                    eventButton.background.setTint(ContextCompat.getColor(context, CYVAFEN_BLUE))
                    eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_WHITE))
                    eventBtnAction = LiveEventUiAction.EventBtnClick.JoinEvent(event)

                }

                /**
                 * all-day event today*
                 */
                event.allDay && DateUtils.isToday(startDate.millis) -> {
                    eventButton.text = context.getString(EVENT_DETAIL)
                    eventBtnAction =
                        LiveEventUiAction.EventBtnClick.EventDetail(
                            event,
                            utcDate.time,
                            randomEventColor
                        )
                }

                /**
                 * if not live yet*
                 */
                currentTime.millis < startDate.millis -> {

                    // An upcoming event the user has already saved offers its details. An unsaved
                    // one offers Save.
                    if (event.isAlreadySaved == true) { //subscribed
                        eventButton.text = context.getString(EVENT_DETAIL)
                        eventBtnAction =
                            LiveEventUiAction.EventBtnClick.EventDetail(
                                event,
                                utcDate.time,
                                randomEventColor
                            )
                    } else {
                        eventButton.text = context.getString(EVENT_SAVE)
                        eventBtnAction = LiveEventUiAction.EventBtnClick.EventSave(event)
                    }
                }

                /**
                 * if live has already finished*
                 */
                currentTime.millis > endDate.millis -> {
                    eventButton.text = context.getString(EVENT_DETAIL)
                    eventBtnAction =
                        LiveEventUiAction.EventBtnClick.EventDetail(
                            event,
                            utcDate.time,
                            randomEventColor
                        )
                }

                else -> {
                    eventButton.text = context.getString(EVENT_DETAIL)
                    eventBtnAction =
                        LiveEventUiAction.EventBtnClick.EventDetail(
                            event,
                            utcDate.time,
                            randomEventColor
                        )
                }
            }

            // throttleFirst passes only the first click in each 500 ms window, so a double tap
            // fires one action. Subscriptions go into the caller's CompositeDisposable and end
            // when it is cleared or when this item is unbound.
            eventCalendarCard.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A card tap always sends EventClick with the same date and colour used for
                    // the detail actions, whichever button branch was chosen.
                    eventUiAction(
                        LiveEventUiAction.EventClick(
                            event,
                            utcDate.time,
                            randomEventColor
                        )
                    )

                }.addTo(disposables).also { bindSubscriptions.add(it) }

            eventButton.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The action was fixed when bind ran. If the event goes live while the row
                    // stays bound, the button keeps its old action until the next bind.
                    eventUiAction(eventBtnAction)
                }.addTo(disposables).also { bindSubscriptions.add(it) }

            calendarEventShare.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    eventUiAction(LiveEventUiAction.EventShareClick(event))
                }.addTo(disposables).also { bindSubscriptions.add(it) }

        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsCalendarEventItemBinding>) {
        // CompositeDisposable.remove also disposes what it removes, so these taps stop being
        // delivered. Clearing the list keeps the next bind's tracking separate.
        bindSubscriptions.forEach { disposables.remove(it) }
        bindSubscriptions.clear()
        super.unbind(viewHolder)
    }

    /**
     * Reads the clock again, separately from bind's currentTime. It returns true only when the
     * start is strictly in the future and no more than milis away.
     */
    private fun eventAboutToStartIn(milis: Long, startDate: DateTime): Boolean {
        val currentDate = DateTime().currentRealDateTime(timeOffset)
        val afterCurrentTime = startDate.millis > currentDate.millis
        val diff = startDate.millis - currentDate.millis
        return if (afterCurrentTime) {
            diff <= milis
        } else {
            false
        }
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300,000 ms, the five-minute lead time during which an upcoming event
         * with a link is offered as Join.
         */
        private const val EVENT_WINDOW: Long = 5 * 60 * 1000L
        private val ALL_DAY = R.string.classrooms_calendar_all_day
        private val TIME_RANGE_FORMAT = R.string.classrooms_time_range_format
        private val EVENT_DETAIL = R.string.classrooms_calendar_event_detail
        private val EVENT_SAVE = R.string.classrooms_calendar_event_save
        private val EVENT_JOIN = R.string.classrooms_calendar_event_join
        /**
         * Button colours: blue with white is the join look, and white with blue is the default
         * look.
         */
        private val CYVAFEN_BLUE = color.newCyvafenBlue
        private val CYVAFEN_WHITE = color.cyvafenWhite
    }
}
