/*
 * Builds the top card of the daily plan. When there are no events it shows a banner; otherwise it
 * shows a nested list of at most three events. The calendar button is anchored beneath whichever
 * of the two is visible. The calendar, feed, chat and materials buttons each send their own UI
 * action, and the materials action carries this card's date. Subscriptions go into the caller's
 * CompositeDisposable.
 */
package com.cyvafen.classrooms.dap.plan.daily.items

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ItemFirstCardBinding
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.getCurrentTimeFromDate
import com.cyvafen.utilities.getCurrentTimeFromString
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import java.util.concurrent.TimeUnit

class FirstCardItem(private val classroomsDapEventsList: List<Event>,
                    private val date: String,
                    private val uiAction: (ClassroomsDailyUiAction) -> Unit,
                    private val disposables: CompositeDisposable) :
    BindableItem<ItemFirstCardBinding>() {

    /**
     * This adapter belongs to the item instance. Binding the same instance again reuses it, so it
     * is cleared before being refilled to avoid duplicate rows.
     */
    private val contentAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    override fun getLayout(): Int = R.layout.item_first_card

    override fun initializeViewBinding(view: View): ItemFirstCardBinding = ItemFirstCardBinding.bind(view)

    override fun bind(viewBinding: ItemFirstCardBinding, position: Int) {
        viewBinding.classroomsDapEventsBannerNoGroup.isVisible = classroomsDapEventsList.isEmpty()
        viewBinding.eventsList.isVisible = classroomsDapEventsList.isNotEmpty()

        with (viewBinding.eventsList) {
            adapter = contentAdapter
        }
        // With an empty event list the adapter keeps whatever it held before, but the list view is
        // hidden.
        if (classroomsDapEventsList.isNotEmpty()) {
            contentAdapter.clear()
            contentAdapter.addAll(filterEventByCurrentHour().map(::EventItem))
        }

        val calendarButtonParams = viewBinding.openCalendarButton.layoutParams as ConstraintLayout.LayoutParams
        // Switching the top constraint keeps the calendar button below the visible view. Both ids
        // must exist in item_first_card.
        calendarButtonParams.topToBottom = if (classroomsDapEventsList.isEmpty()) R.id.classrooms_dap_events_banner_no_group else R.id.eventsList
        viewBinding.openCalendarButton.layoutParams = calendarButtonParams

        viewBinding.openCalendarButton.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                uiAction(ClassroomsDailyUiAction.CalendarClick)
            }.addTo(disposables)

        viewBinding.feedButton.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                uiAction(ClassroomsDailyUiAction.FeedClick)
            }.addTo(disposables)

        viewBinding.chatButton.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                uiAction(ClassroomsDailyUiAction.ChatClick)
            }.addTo(disposables)

        viewBinding.materialsButton.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                // The date string is passed through unchanged.
                uiAction(ClassroomsDailyUiAction.MaterialsClick(date))
            }.addTo(disposables)
    }

    // Up to three events that have not started yet; falls back to the last three events.
    private fun filterEventByCurrentHour():List<Event>{
        // The current time and each event's times come from separate helpers. They are compared
        // directly, so both helpers must return values that sort on the same scale.
        val currentDate = getCurrentTimeFromDate(Date())
        val filteredlist = mutableListOf<Event>()
        for (event in classroomsDapEventsList){
            val eventStartTime = getCurrentTimeFromString(event.startDate)
            val eventEndTime = getCurrentTimeFromString(event.endDate)
            // Both bounds must hold, so an event that began before now is dropped even if it is
            // still running.
            if(eventStartTime >= currentDate && eventEndTime > currentDate){
                filteredlist.add(event)
            }
        }
        // Results keep the input list's order. For example, five upcoming events yield the first
        // three, and four events with none upcoming yield the second, third and fourth.
        return filteredlist.ifEmpty { classroomsDapEventsList.takeLast(3) }.take(3)
    }
}
