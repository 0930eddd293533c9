/*
 * Drives a calendar screen: a month calendar that collapses to a single week row, a header with
 * month arrows, and a list of the selected day's events below an app bar. Clicks, swipes, scrolls
 * and pull-to-refresh become CalendarLiveUiAction values passed to onUiActionListener, and the
 * host answers through displayLoading, displayDayEvents and refreshDayEvents. The day binder, the
 * arrow handlers, the month scroll listener and toggleCalendarView all share calendarWeeklyMode,
 * selectedMonth and selectedDay, so a change to one of these changes what the others draw or emit.
 * Every Rx subscription is added to the caller's CompositeDisposable, and clear() releases the
 * event list adapter.
 */
package com.cyvafen.classrooms.calendarkinedu

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.calendar.holder.EmptyEventItem
import com.cyvafen.classrooms.calendar.items.CalendarDayItem
import com.cyvafen.classrooms.calendarkinedu.eventuiactions.LiveEventUiAction
import com.cyvafen.classrooms.calendarkinedu.items.CalendarLiveEventItem
import com.cyvafen.classrooms.databinding.ClassroomsCalendarFragmentBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.CyvafenCalendarDay
import com.cyvafen.utilitiesandroid.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import timber.log.Timber

/**
 * The caller owns the disposables, so subscriptions made here, including those made later in
 * refreshDayEvents, end when the caller disposes them; language picks the locale for the month
 * name, and timeOffset is handed unchanged to each event item.
 */
class CalendarLiveAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val selectedCalendarDay: CyvafenCalendarDay,
    private val language: String,
    private val timeOffset: Int
) : CalendarLiveView {
    /**
     * Color resource ids for day labels, chosen in the day binder with selected first, then today,
     * then the default.
     */
    companion object {
        private val CALENDAR_BLUE_TEXT_COLOR = R.color.cyvafenMainShade5
        private val CALENDAR_WHITE_TEXT_COLOR = R.color.cyvafenWhite
        private val CALENDAR_BLACK_TEXT_COLOR = R.color.cyvafenBlack
    }

    /**
     * True while the calendar is collapsed to one week row; it changes how the arrows move,
     * whether month scrolls are reported, whether dividers show and whether pull-to-refresh is
     * enabled.
     */
    internal var calendarWeeklyMode = false

    /**
     * Both listeners start as no-ops, so any action fired before the setters are called is
     * dropped.
     */
    private var onUiActionListener: (CalendarLiveUiAction) -> Unit = {}
    private var onEventsUiActionListener: (LiveEventUiAction) -> Unit = {}

    private val viewBindings =
        ClassroomsCalendarFragmentBinding.inflate(inflater, parent, false)

    override val viewRoot: View = viewBindings.root

    private val context: Context = viewBindings.root.context
    /**
     * Month that the header arrows, the refresh action and toggleCalendarView's date range are
     * based on.
     */
    private var selectedMonth: YearMonth =
        YearMonth.of(selectedCalendarDay.date.year, selectedCalendarDay.date.monthValue)
    /**
     * Day that gets the selection indicator and whose date is sent with day clicks and refreshes.
     */
    internal var selectedDay: CyvafenCalendarDay = selectedCalendarDay
    private val currentDay = LocalDate.now()
    /**
     * -1 means the full month height has not been measured yet; toggleCalendarView reads it from
     * the calendar's height on its first call and keeps it.
     */
    private var oneMonthHeight: Int = -1

    /**
     * Nullable because clear() drops it; later list calls through ?. then do nothing.
     */
    private var daysAdapter: GroupieAdapter? = GroupieAdapter()

    init {
        viewBindings.dayEvents.adapter = daysAdapter

        // throttleFirst passes the first tap and ignores further taps for the next 800 ms.
        viewBindings.monthHeader.myPastEvents.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe {
                onUiActionListener(CalendarLiveUiAction.MyPastEventsClick)
            }.addTo(disposables)

        viewBindings.monthHeader.previousMonth.clicks()
            .subscribe {
                // In week mode the arrow moves the view by 4 days instead of a month, for example
                // from a first visible day on the 10th back to the 6th.
                if (calendarWeeklyMode) {
                    val daysInWeek = 4L
                    val firstVisibleDay =
                        viewBindings.newCalendar.findFirstVisibleDay()?.date

                    firstVisibleDay?.let {
                        val newDate = firstVisibleDay.minusDays(daysInWeek)

                        viewBindings.newCalendar.smoothScrollToDate(newDate)
                    }
                } else {
                    // In month mode the step is one month before the first visible month;
                    // selectedMonth and selectedDay are set before scrolling so the month listener
                    // sees the new month.
                    val firstVisibleMonth = viewBindings.newCalendar.findFirstVisibleMonth()

                    firstVisibleMonth?.let {
                        selectedMonth = firstVisibleMonth.yearMonth.previous
                        selectedDay = CyvafenCalendarDay(
                            selectedMonth.month.value, selectedMonth.year
                        )
                        viewBindings.newCalendar.smoothScrollToMonth(selectedMonth)
                    }
                }
            }
            .addTo(disposables)

        viewBindings.monthHeader.nextMonth.clicks()
            .subscribe {
                // Mirrors the previous arrow: 4 days past the last visible day in week mode,
                // otherwise the month after the first visible one, with the first of that month
                // selected.
                if (calendarWeeklyMode) {
                    val daysInWeek = 4L
                    val lastVisibleDay =
                        viewBindings.newCalendar.findLastVisibleDay()?.date

                    lastVisibleDay?.let {
                        val newDate = lastVisibleDay.plusDays(daysInWeek)

                        viewBindings.newCalendar.smoothScrollToDate(newDate)
                    }
                } else {
                    val firstVisibleMonth = viewBindings.newCalendar.findFirstVisibleMonth()

                    firstVisibleMonth?.let {
                        selectedMonth = firstVisibleMonth.yearMonth.next
                        selectedDay = CyvafenCalendarDay(
                            1, selectedMonth.month.value, selectedMonth.year
                        )
                        viewBindings.newCalendar.smoothScrollToMonth(selectedMonth)
                    }
                }
            }
            .addTo(disposables)

        // Days outside the current month ignore clicks. A click selects the day, reports it and
        // redraws every cell so the previous indicator goes away; in month mode it also collapses
        // to the week holding the clicked date.
        viewBindings.newCalendar.dayBinder = object : DayBinder<CalendarDayItem> {
            override fun create(view: View) = CalendarDayItem(view) { calendarDay ->
                if (calendarDay.owner == DayOwner.THIS_MONTH) {
                    selectedDay = calendarDay.parseDayFromLibrary()

                    onUiActionListener(CalendarLiveUiAction.CalendarDayClick(selectedDay))
                    viewBindings.newCalendar.notifyCalendarChanged()

                    if (!calendarWeeklyMode) {
                        calendarWeeklyMode = !calendarWeeklyMode
                        toggleCalendarView(calendarDay.date)
                    }
                }
            }

            // The selected color takes priority over today's color, so today shown as selected is
            // white; in-dates and out-dates still take space but hide their label.
            override fun bind(container: CalendarDayItem, day: CalendarDay) {
                container.startDivider.visibility = if (calendarWeeklyMode) View.VISIBLE else View.GONE
                container.endDivider.visibility = if (calendarWeeklyMode) View.VISIBLE else View.GONE

                container.day = day

                container.dayLabel.text = day.date.dayOfMonth.toString()
                container.dayLabel.visibility =
                    if (day.owner == DayOwner.THIS_MONTH) View.VISIBLE else View.GONE

                val isSelectedDay = day.date == selectedDay.date
                val isToday = day.date == currentDay

                container.selectedDayIndicator.visibility =
                    if (isSelectedDay) View.VISIBLE else View.INVISIBLE

                val textColor = when {
                    isSelectedDay -> CALENDAR_WHITE_TEXT_COLOR
                    isToday -> CALENDAR_BLUE_TEXT_COLOR
                    else -> CALENDAR_BLACK_TEXT_COLOR
                }
                container.dayLabel.setTextColor(ContextCompat.getColor(context, textColor))
            }
        }

        // The handle flips the mode before toggleCalendarView runs, because the animation reads
        // the new mode.
        viewBindings.collapseCalendar.clicks()
            .subscribe {
                calendarWeeklyMode = !calendarWeeklyMode
                toggleCalendarView()
            }
            .addTo(disposables)

        // Starts in month mode with six rows and a window of 49 months, from 24 before to 24 after
        // the current month, then shows selectedMonth.
        with(viewBindings) {
            newCalendar.updateMonthConfiguration(
                InDateStyle.ALL_MONTHS,
                maxRowCount = 6,
                hasBoundaries = true
            )

            val currentMonth = YearMonth.now()
            val startMonth = currentMonth.minusMonths(24)
            val endMonth = currentMonth.plusMonths(24)

            newCalendar.setup(startMonth, endMonth, DayOfWeek.MONDAY)

            newCalendar.scrollToMonth(selectedMonth)
        }

        // Registered after setup, so the scroll reports come from the configured calendar.
        initMonthListener()

        // Swaps in an app bar behavior whose drag callback always refuses, so dragging the app bar
        // itself does not move it; the cast expects the bar to sit in a CoordinatorLayout.
        if (viewBindings.appBarCalendar.layoutParams != null) {
            val layoutParams = viewBindings.appBarCalendar.layoutParams as CoordinatorLayout.LayoutParams
            val appBarLayoutBehavior = AppBarLayout.Behavior()
            appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
            layoutParams.behavior = appBarLayoutBehavior
        }

        // Touch-down position kept across events to detect vertical swipes on the handle
        val downX = Ref.FloatRef()
        val downY = Ref.FloatRef()
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs; a vertical swipe turns its up event into a cancel so it is not also a click.
        viewBindings.collapseCalendar.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX.element = event.x
                    downY.element = event.y
                }

                MotionEvent.ACTION_UP -> {
                    val currentX = event.x
                    val currentY = event.y

                    // A move counts as a vertical swipe only when it travels farther vertically
                    // than horizontally: down at y=10, up at y=80 with x moving 5 gives 5 < 70 and
                    // a downward swipe, which opens month mode, while an upward swipe collapses to
                    // week mode.
                    if (abs(downX.element - currentX) < abs(downY.element - currentY)) {
                        if (downY.element < currentY) calendarWeeklyMode = false
                        if (downY.element > currentY) calendarWeeklyMode = true
                        toggleCalendarView()
                        event.action = MotionEvent.ACTION_CANCEL
                    }
                }
            }

            false
        }

        viewBindings.fabCalendar.setOnClickListener {
            expandCalendar()
        }

        // The FAB shows only when the app bar is fully collapsed, that is when the absolute offset
        // equals totalScrollRange; pull-to-refresh works only with the bar fully expanded and the
        // calendar in month mode.
        viewBindings.appBarCalendar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    viewBindings.fabCalendar.show()
                } else {
                    viewBindings.fabCalendar.hide()
                }

                viewBindings.swipeRefresh.isEnabled = verticalOffset == 0 && !calendarWeeklyMode
            }
        )

        // Hides the FAB while the event list is moving and brings it back once scrolling stops.
        viewBindings.dayEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewBindings.fabCalendar.show()
                } else {
                    viewBindings.fabCalendar.hide()
                }
            }
        })

        viewBindings.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.cyvafenMainShade5)
        )
        // A refresh asks for the whole selectedMonth again; the spinner keeps running until
        // displayDayEvents stops it.
        viewBindings.swipeRefresh.setOnRefreshListener {
            val monthChangeClick = CyvafenCalendarDay(
                selectedMonth.month.value, selectedMonth.year
            )
            onUiActionListener(CalendarLiveUiAction.MonthChangeClick(monthChangeClick))
        }
    }

    /**
     * Wraps the library day's date in the app's own day type.
     */
    internal fun CalendarDay.parseDayFromLibrary() = CyvafenCalendarDay(this.date)

    // Scroll through months
    private fun initMonthListener() {
        // Month scrolls are ignored in week mode. When a different month comes into view the
        // selection resets to its first day; the header is then renamed and a MonthChangeClick
        // carries the selected day-of-month in the new month.
        viewBindings.newCalendar.monthScrollListener = { month: CalendarMonth ->
            if (!calendarWeeklyMode) {
                if (month.yearMonth != selectedMonth) {
                    selectedDay = CyvafenCalendarDay(
                        1, month.month, month.year
                    )
                }

                selectedMonth = month.yearMonth
                updateCalendarHeader(month)

                Timber.v("Month change: ${month.month}/${LocalDate.now().dayOfMonth}/${month.year}")

                val calendarDay = CyvafenCalendarDay(
                    selectedDay.date.dayOfMonth, month.month, month.year
                )
                onUiActionListener(CalendarLiveUiAction.MonthChangeClick(calendarDay))
            }
        }
    }

    /**
     * The month name uses the language passed in, with its first letter capitalized.
     */
    private fun updateCalendarHeader(month: CalendarMonth) {
        viewBindings.monthHeader.monthLabel.text =
            month.yearMonth.month.getDisplayName(TextStyle.FULL, Locale(language))
                .capitalize()
    }

    /**
     * Replaces the whole list on each call; an empty list shows one EmptyEventItem placeholder,
     * and the loading state is always turned off at the end. Each item keeps the events listener
     * set at this moment.
     */
    override fun displayDayEvents(events: List<Event>) {
        viewBindings.swipeRefresh.isRefreshing = false
        daysAdapter?.clear()

        if (events.isEmpty()) {
            daysAdapter?.add(EmptyEventItem())
        } else {
            daysAdapter?.addAll(events.map {
                CalendarLiveEventItem(it, onEventsUiActionListener, disposables, timeOffset)
            })
        }

        displayLoading(false)
    }

    /**
     * While loading, the handle and both arrows are disabled and an overlay covers the calendar,
     * so the selection cannot change mid-request.
     */
    override fun displayLoading(isLoading: Boolean) {
        viewBindings.collapseCalendar.isEnabled = !isLoading
        viewBindings.monthHeader.previousMonth.isEnabled = !isLoading
        viewBindings.monthHeader.nextMonth.isEnabled = !isLoading

        viewBindings.screenOverCalendar.visibility =
            if (isLoading) View.VISIBLE else View.GONE

        viewBindings.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * After an 800 ms delay, moved to the UI scheduler, it re-sends the selected day as a day
     * click; in week mode the calendar first jumps back to the selected date.
     */
    override fun refreshDayEvents() {
        Observable.timer(800, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe {
                val calendarDay = CyvafenCalendarDay(
                    selectedDay.date.dayOfMonth, selectedMonth.month.value, selectedMonth.year
                )

                // Return to the last calendar day scrolled
                if (calendarWeeklyMode) {
                    viewBindings.newCalendar.scrollToDate(selectedDay.date)
                }

                onUiActionListener(CalendarLiveUiAction.CalendarDayClick(calendarDay))
            }
            .addTo(disposables)
    }

    /**
     * The listener stays in force until it is replaced; nothing here clears it.
     */
    fun setOnUiActionListener(listener: (CalendarLiveUiAction) -> Unit) {
        this.onUiActionListener = listener
    }

    /**
     * Only items built after this call get the new listener.
     */
    fun setOnEventsUiActionListener(listener: (LiveEventUiAction) -> Unit) {
        this.onEventsUiActionListener = listener
    }

    /**
     * After this, displayDayEvents and clear change nothing in the list, because the adapter is
     * gone and every use of it goes through ?.
     */
    override fun clear() {
        viewBindings.dayEvents.removeAllViews()
        daysAdapter?.clear()
        daysAdapter = null
    }

    // Auxiliary functions graphical
    private fun expandCalendar() {
        with(viewBindings) {
            fabCalendar.hide()
            appBarCalendar.setExpanded(true, true)
            dayEvents.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * Expects calendarWeeklyMode to already hold the target mode. Week mode limits the range to
     * selectedMonth alone; month mode spans 24 months on each side of it.
     */
    internal fun toggleCalendarView(date: LocalDate? = null) = with(viewBindings) {
        val range = if (calendarWeeklyMode) {
            selectedMonth.minusMonths(0) to selectedMonth.plusMonths(0)
        } else {
            selectedMonth.minusMonths(24) to selectedMonth.plusMonths(24)
        }

        val startHeight = newCalendar.daySize.height
        if (oneMonthHeight == -1) {
            oneMonthHeight = newCalendar.height
        }

        // Collapsing animates from the full month height down to one day row's height; expanding
        // runs the other way.
        ValueAnimator.ofInt(
            if (calendarWeeklyMode) oneMonthHeight else startHeight,
            if (!calendarWeeklyMode) oneMonthHeight else startHeight
        ).apply {
            addUpdateListener { animation ->
                with(newCalendar) {
                    // Assigning layoutParams back to itself makes the view lay out again at the
                    // new height.
                    layoutParams.height = animation.animatedValue as Int
                    layoutParams = layoutParams
                }
            }

            addListener(object : Animator.AnimatorListener {
                // When expanding, six rows are set up before the calendar grows, so the added
                // height has rows to fill it.
                override fun onAnimationStart(animation: Animator?) {
                    if (!calendarWeeklyMode) {
                        with(newCalendar) {
                            updateMonthConfiguration(
                                InDateStyle.ALL_MONTHS,
                                maxRowCount = 6,
                                hasBoundaries = true
                            )
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {}

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}
            })

            addListener(object : Animator.AnimatorListener {
                // When collapsing, the one-row setup is applied only after the shrink, so content
                // does not jump to one row mid-animation; setup then applies the new month range
                // in either mode.
                override fun onAnimationEnd(animation: Animator?) {
                    if (calendarWeeklyMode) {
                        newCalendar.updateMonthConfiguration(
                            InDateStyle.FIRST_MONTH,
                            maxRowCount = 1,
                            hasBoundaries = false
                        )
                    }

                    with(newCalendar) {
                        setup(range.first, range.second, DayOfWeek.MONDAY)

                        if (calendarWeeklyMode) {
                            // With no date given, for example from the handle or a swipe, the week
                            // holding today is shown when today is in selectedMonth, otherwise the
                            // week holding the selected day.
                            scrollToDate(
                                date ?: LocalDate.now()
                                    .takeIf { YearMonth.from(it) == selectedMonth }
                                ?: selectedDay.date
                            )
                        } else {
                            // Back in month mode, the view returns to the month that was selected.
                            newCalendar.scrollToMonth(selectedMonth)
                        }
                    }
                }

                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}
            })

            // Both directions run for 300 ms.
            duration = 300
        }.start()
    }
}
