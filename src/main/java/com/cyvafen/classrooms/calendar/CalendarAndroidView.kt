/*
 * Drives a classrooms calendar screen: a month or one-week calendar grid sits in a collapsing app
 * bar above a list of the selected day's events, and user actions go out through
 * onUiActionListener as CalendarUiAction values. Scrolling to a new month in month mode emits
 * MonthChangeClick, shows loading and empties the list; the caller later answers with
 * displayMonthEvents and displayDayEvents or showError. selectedMonth, selectedDay and
 * calendarWeeklyMode are shared by the header buttons, day binder, swipe gesture and
 * toggleCalendarView, so each reads the state the others last wrote. Actions raised before
 * setOnUiActionListener is called go to a no-op default.
 */
package com.cyvafen.classrooms.calendar

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.calendar.eventsuiactions.EventUiAction
import com.cyvafen.classrooms.calendar.holder.EmptyEventItem
import com.cyvafen.classrooms.calendar.items.CalendarDayItem
import com.cyvafen.classrooms.calendar.items.CalendarEventItem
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
import java.time.DayOfWeek.MONDAY
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import timber.log.Timber

@SuppressLint("SetTextI18n")
class CalendarAndroidView(
  private val inflater: LayoutInflater,
  private val parent: ViewGroup?,
  private val disposables: CompositeDisposable,
  private val schedulerProvider: SchedulerProvider,
  private val selectedCalendarDay: CyvafenCalendarDay,
  private val language: String
) : CalendarView {

  /**
   * Inflated without attaching to parent; the root is handed out through viewRoot.
   */
  private val viewBindings: ClassroomsCalendarFragmentBinding =
    ClassroomsCalendarFragmentBinding.inflate(
      inflater,
      parent,
      false
    )

  /**
   * Taken from the inflated root and used for every color lookup.
   */
  private val context = viewBindings.root.context
  /**
   * Month the grid shows in month mode; used for refresh requests, the header and the range set up
   * in toggleCalendarView.
   */
  private var selectedMonth =
    YearMonth.of(selectedCalendarDay.date.year, selectedCalendarDay.date.monthValue)

  /**
   * Replaced on a day tap, a header arrow tap, or a scroll into a different month; the day binder
   * compares against its date to draw the selection dot.
   */
  @VisibleForTesting
  internal var selectedDay = selectedCalendarDay
  /**
   * Read once at construction and used for the blue "today" highlight.
   */
  private val currentDay = LocalDate.now()

  @VisibleForTesting
  internal var calendarWeeklyMode = false
  /**
   * -1 means not yet measured; the first toggleCalendarView call stores the calendar's current
   * height here.
   */
  private var oneMonthHeight = -1

  /**
   * Nullable because clear() drops it, after which every ?. call on the list does nothing.
   */
  private var daysAdapter: GroupieAdapter? = GroupieAdapter().also { viewBindings.dayEvents.adapter = it }

  init {
    viewBindings.monthHeader.apply {
      // Taps within 800 ms after an accepted tap are dropped.
      myPastEvents.clicks()
        .throttleFirst(800, TimeUnit.MILLISECONDS)
        .subscribe { onUiActionListener(CalendarUiAction.MyPastEventsClick) }
        .addTo(disposables)

      // Weekly mode: four days before the first visible day lies in the previous week, so
      // scrolling there steps back one week. Month mode: selectedMonth is updated before
      // scrolling, so the month scroll listener sees no change and keeps the selectedDay set here.
      previousMonth.clicks().subscribe {
        if (calendarWeeklyMode) {
          viewBindings.newCalendar.findFirstVisibleDay()?.date?.let {
            viewBindings.newCalendar.smoothScrollToDate(it.minusDays(4))
          }
        } else {
          viewBindings.newCalendar.findFirstVisibleMonth()?.yearMonth?.let {
            selectedMonth = it.previous
            selectedDay = CyvafenCalendarDay(selectedMonth.monthValue, selectedMonth.year)
            viewBindings.newCalendar.smoothScrollToMonth(selectedMonth)
          }
        }
      }.addTo(disposables)
      nextMonth.clicks().subscribe {
        if (calendarWeeklyMode) {
          // Mirrors the previous arrow: four days past the last visible day lies in the following
          // week.
          viewBindings.newCalendar.findLastVisibleDay()?.date?.let {
            viewBindings.newCalendar.smoothScrollToDate(it.plusDays(4))
          }
        } else {
          viewBindings.newCalendar.findFirstVisibleMonth()?.yearMonth?.let {
            selectedMonth = it.next
            selectedDay = CyvafenCalendarDay(1, selectedMonth.monthValue, selectedMonth.year)
            viewBindings.newCalendar.smoothScrollToMonth(selectedMonth)
          }
        }
      }.addTo(disposables)
    }

    viewBindings.newCalendar.dayBinder =
      object : DayBinder<CalendarDayItem> {
        // Only days of the displayed month react. A tap stores the day, emits CalendarDayClick and
        // redraws so the dot moves; in month mode it also collapses to weekly mode on the tapped
        // day's week, while in weekly mode it only selects.
        override fun create(view: View) = CalendarDayItem(view) { day ->
          if (day.owner == DayOwner.THIS_MONTH) {
            selectedDay = parseDayFromLibrary(day)
            onUiActionListener(CalendarUiAction.CalendarDayClick(selectedDay))
            viewBindings.newCalendar.notifyCalendarChanged()
            if (!calendarWeeklyMode) {
              calendarWeeklyMode = !calendarWeeklyMode
              toggleCalendarView(day.date)
            }
          }
        }

        // Days from neighbouring months get no label. Color priority: the selected day is white
        // with a dot even when it is today, today is blue, the rest are black.
        override fun bind(container: CalendarDayItem, day: CalendarDay) {
          container.startDivider.visibility = if (calendarWeeklyMode) VISIBLE else GONE
          container.endDivider.visibility = if (calendarWeeklyMode) VISIBLE else GONE
          container.day = day
          val textView = container.dayLabel
          val dot = container.selectedDayIndicator
          val cal = day.date
          textView.text = cal.dayOfMonth.toString()
          if (day.owner == DayOwner.THIS_MONTH) {
            textView.visibility = VISIBLE
          } else {
            textView.visibility = GONE
          }
          if (cal == selectedDay.date) {
            textView.setTextColor(ContextCompat.getColor(context, CALENDAR_WHITE_TEXT_COLOR))
            dot.visibility = VISIBLE
          } else if (cal == currentDay) {
            textView.setTextColor(ContextCompat.getColor(context, CALENDAR_BLUE_TEXT_COLOR))
            dot.visibility = INVISIBLE
          } else {
            textView.setTextColor(ContextCompat.getColor(context, CALENDAR_BLACK_TEXT_COLOR))
            dot.visibility = INVISIBLE
          }
        }
      }

    // Passes no date, so a collapse scrolls to the week holding selectedDay.
    viewBindings.collapseCalendar.clicks().subscribe {
      calendarWeeklyMode = !calendarWeeklyMode
      toggleCalendarView()
    }.addTo(disposables)

    viewBindings.newCalendar.apply {
      // Six rows with in-dates for every month; toggleCalendarView restores this same
      // configuration when expanding.
      updateMonthConfiguration(
        inDateStyle = InDateStyle.ALL_MONTHS,
        maxRowCount = 6,
        hasBoundaries = true
      )
      val currentMonth = YearMonth.now()
      // Spans 49 months, 24 on each side of the current month.
      val startMonth = currentMonth.minusMonths(24)
      val endMonth = currentMonth.plusMonths(24)
      setup(startMonth, endMonth, firstDayOfWeek = MONDAY)
    }

    // The month listener is attached only after this first scroll.
    viewBindings.newCalendar.scrollToMonth(selectedMonth)

    initMonthListener()

    // canDrag returning false stops the app bar from being dragged directly.
    if (viewBindings.appBarCalendar.layoutParams != null) {
      val layoutParams = viewBindings.appBarCalendar.layoutParams as CoordinatorLayout.LayoutParams
      val appBarLayoutBehaviour = AppBarLayout.Behavior()
      appBarLayoutBehaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
          return false
        }
      })
      layoutParams.behavior = appBarLayoutBehaviour
    }

    // Captured by the touch lambda so the down position survives until the matching ACTION_UP.
    var downXValue = 0f
    var downYValue = 0f
    viewBindings.collapseCalendar.setOnTouchListener { _, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          // get x and y values of the touched spot
          downXValue = event.x
          downYValue = event.y

        }
        MotionEvent.ACTION_UP -> {
          // get x and y values of the lifted spot
          val upX = event.x
          val upY = event.y

          // from both x, find the difference
          val deltaX = downXValue - upX
          // from both y find the difference
          val deltaY = downYValue - upY

          // if x is bigger then it was a horizontal swipe so event should not do anything
          if (abs(deltaX) < abs(deltaY)) {
            // if y is bigger then it was a vertical swipe so event should collapse/expand
            if (downYValue < upY) { // when swiping down
              calendarWeeklyMode = false
            } // when swiping up
            if (downYValue > upY) {
              calendarWeeklyMode = true
            }
            toggleCalendarView()
            // Turning the lifted event into a cancel keeps the view's own click handling from also
            // firing the collapse toggle after a swipe.
            event.action = MotionEvent.ACTION_CANCEL
          }
        }
      }
      // Not consuming the event lets plain taps reach the click listener.
      false
    }

    viewBindings.fabCalendar.setOnClickListener {
      expandCalendar()
    }

    viewBindings.appBarCalendar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
      if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
        viewBindings.fabCalendar.show()
      } else {
        viewBindings.fabCalendar.hide()
      }
      viewBindings.swipeRefresh.isEnabled = verticalOffset == 0 && !calendarWeeklyMode

    })

    // Also toggles the FAB: hidden while the list scrolls, shown when it comes to rest.
    viewBindings.dayEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == SCROLL_STATE_IDLE) {
          viewBindings.fabCalendar.show()
        } else {
          viewBindings.fabCalendar.hide()
        }
      }
    })

    viewBindings.swipeRefresh.apply {
      setColorSchemeColors(
        ContextCompat.getColor(context, R.color.cyvafenMainShade5)
      )
      // Re-requests the current month; isRefreshing is reset by displayMonthEvents,
      // displayDayEvents and showError.
      setOnRefreshListener {
        onUiActionListener(
          CalendarUiAction.MonthChangeClick(
            CyvafenCalendarDay(
              selectedMonth.monthValue,
              selectedMonth.year
            )
          )
        )
      }
    }
  }

  override val viewRoot: View get() = viewBindings.root

  @VisibleForTesting
  internal fun toggleCalendarView(date: LocalDate? = null) {
    val (firstDate: YearMonth, lastDate: YearMonth) = if (calendarWeeklyMode) {
      Pair(selectedMonth.minusMonths(0), selectedMonth.plusMonths(0))
    } else {
      Pair(selectedMonth.minusMonths(24), selectedMonth.plusMonths(24))
    }

    val oneWeekHeight = viewBindings.newCalendar.daySize.height

    //Save one month height
    if (oneMonthHeight == -1) oneMonthHeight = viewBindings.newCalendar.height

    val widthAnim = ValueAnimator.ofInt(
      if (calendarWeeklyMode) oneMonthHeight else oneWeekHeight,
      if (calendarWeeklyMode) oneWeekHeight else oneMonthHeight
    )
    widthAnim.addUpdateListener { animation ->
      val value = animation.animatedValue as Int
      val layoutParams = viewBindings.newCalendar.layoutParams
      layoutParams.height = value
      viewBindings.newCalendar.layoutParams = layoutParams
    }
    widthAnim.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        if (!calendarWeeklyMode) {
          viewBindings.newCalendar.updateMonthConfiguration(
            inDateStyle = InDateStyle.ALL_MONTHS,
            maxRowCount = 6,
            hasBoundaries = true
          )
        }
      }

      override fun onAnimationEnd(animation: Animator) {
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })

    widthAnim.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
      }

      override fun onAnimationEnd(animation: Animator) {
        if (calendarWeeklyMode) {
          viewBindings.newCalendar.updateMonthConfiguration(
            inDateStyle = InDateStyle.FIRST_MONTH,
            maxRowCount = 1,
            hasBoundaries = false
          )
        }
        viewBindings.newCalendar.setup(firstDate, lastDate, firstDayOfWeek = MONDAY)
        if (calendarWeeklyMode) {
          // With no date, as from the collapse button or a swipe, the week shown is the one
          // containing the selected day.
          viewBindings.newCalendar.scrollToDate(date ?: selectedDay.date)
        } else viewBindings.newCalendar.scrollToMonth(selectedMonth)
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })
    widthAnim.duration = 300
    widthAnim.start()
  }

  override fun displayLoading(display: Boolean) {
    // Disables the collapse control and both arrows and covers the calendar so the month cannot
    // change while a request is pending.
    viewBindings.collapseCalendar.isEnabled = !display
    viewBindings.monthHeader.previousMonth.isEnabled = !display
    viewBindings.monthHeader.nextMonth.isEnabled = !display
    viewBindings.screenOverCalendar.visibility =
      if (display) VISIBLE else GONE
    viewBindings.loading.visibility = if (display) VISIBLE else GONE
  }

  @VisibleForTesting
  internal fun parseDayFromLibrary(day: CalendarDay): CyvafenCalendarDay {
    return CyvafenCalendarDay(day.date)
  }

  private fun initMonthListener() {
    // Acts only in month mode. A different month resets selectedDay to its 1st; the same month
    // keeps the selected day, so a selection on the 15th re-requests day 15. It then updates the
    // header, emits MonthChangeClick, shows loading and empties the list until new events arrive.
    viewBindings.newCalendar.monthScrollListener = { month: CalendarMonth ->
      if (!calendarWeeklyMode) {
        if (month.yearMonth != selectedMonth) {
          selectedDay = CyvafenCalendarDay(1, month.month, month.year)
        }

        selectedMonth = month.yearMonth
        updateCalendarHeader(month)
        Timber.v("Month change: ${month.month}/${LocalDate.now().dayOfMonth}/${month.year}")
        val calendarDay = CyvafenCalendarDay(selectedDay.date.dayOfMonth, month.month, month.year)
        onUiActionListener(CalendarUiAction.MonthChangeClick(calendarDay))
        displayLoading(true)
        daysAdapter?.clear()
      }
    }
  }

  @SuppressLint("DefaultLocale")
  private fun updateCalendarHeader(month: CalendarMonth) {
    // Month name in the language passed at construction, first letter upper-cased.
    viewBindings.monthHeader.monthLabel.text =
      month.yearMonth.month
        .getDisplayName(TextStyle.FULL, Locale(language)).capitalize()
  }

  /**
   * Detaches the month listener so the programmatic scroll below cannot emit another
   * MonthChangeClick; selectDay reattaches it. The parameter shadows the field, which is left
   * unchanged here.
   */
  override fun displayMonthEvents(selectedDay: CyvafenCalendarDay) {
    viewBindings.swipeRefresh.isRefreshing = false
    viewBindings.newCalendar.monthScrollListener = null
    selectedMonth = YearMonth.of(selectedDay.date.year, selectedDay.date.month)
    viewBindings.newCalendar.scrollToMonth(selectedMonth)
    selectDay(selectedDay)
  }

  private fun selectDay(selectedDay: CyvafenCalendarDay) {
    // After 800 ms on the UI scheduler, requests the day's events, hides loading and restores the
    // month listener; disposed with the shared disposables.
    Observable.timer(800, TimeUnit.MILLISECONDS)
      .observeOn(schedulerProvider.ui())
      .subscribe {
        onUiActionListener(
          CalendarUiAction.CalendarDayClick(selectedDay)
        )
        displayLoading(false)
        initMonthListener()
      }
      .addTo(disposables)
  }

  /**
   * Replaces the list; an empty list shows a single empty placeholder. The Boolean of each pair is
   * passed through to its item.
   */
  override fun displayDayEvents(events: List<Pair<Event, Boolean>>) {
    viewBindings.swipeRefresh.isRefreshing = false
    daysAdapter?.clear()
    if (events.isNotEmpty()) {
      daysAdapter?.addAll(events.map { event ->
        CalendarEventItem(event.first, onEventsUiActionListener, disposables, event.second)
      })
    } else {
      daysAdapter?.add(EmptyEventItem())
    }
    displayLoading(false)
  }

  /**
   * Adds the empty placeholder and lifts the loading state.
   */
  override fun showError() {
    viewBindings.swipeRefresh.isRefreshing = false
    daysAdapter?.add(EmptyEventItem())
    displayLoading(false)
  }

  /**
   * After 800 ms, requests events for selectedDay's day-of-month within selectedMonth; in weekly
   * mode it first brings selectedDay's week into view.
   */
  override fun refreshDayEvents() {
    Observable.timer(800, TimeUnit.MILLISECONDS)
      .observeOn(schedulerProvider.ui())
      .subscribe {
        val calendarDay = CyvafenCalendarDay(
          selectedDay.date.dayOfMonth,
          selectedMonth.monthValue,
          selectedMonth.year
        )
        if (calendarWeeklyMode) {
          viewBindings.newCalendar.scrollToDate(selectedDay.date)
        }
        onUiActionListener(
          CalendarUiAction.CalendarDayClick(calendarDay)
        )
      }
      .addTo(disposables)
  }

  private var onUiActionListener: (CalendarUiAction) -> Unit = {}
  fun setOnUiActionListener(listener: (CalendarUiAction) -> Unit) {
    onUiActionListener = listener
  }

  private var onEventsUiActionListener: (EventUiAction) -> Unit = {}
  fun setOnEventsUiActionListener(listener: (EventUiAction) -> Unit) {
    onEventsUiActionListener = listener
  }

  /**
   * After this, list updates through daysAdapter do nothing.
   */
  override fun clear() {
    viewBindings.dayEvents.removeAllViews()
    daysAdapter?.clear()
    daysAdapter = null
  }

  /**
   * Scrolls the event list to the top so the expanded calendar and first event are visible
   * together.
   */
  private fun expandCalendar() {
    viewBindings.fabCalendar.hide()
    viewBindings.appBarCalendar.setExpanded(true, true)
    viewBindings.dayEvents.layoutManager?.scrollToPosition(0)
  }

  companion object {
    private val CALENDAR_BLUE_TEXT_COLOR = R.color.cyvafenMainShade5
    private val CALENDAR_WHITE_TEXT_COLOR = R.color.cyvafenWhite
    private val CALENDAR_BLACK_TEXT_COLOR = R.color.cyvafenBlack
  }


}
