/*
 * Binds the event detail footer's remove button so that a click sends EventRemoveClick for the
 * held event through uiAction. Clicks are throttled to the first one in each 500 ms window. The
 * subscription is kept in the owner's CompositeDisposable, and each bind removes the earlier one
 * so only one handler stays active.
 */
package com.cyvafen.classrooms.calendar.eventdetail.holder

import android.view.View

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendar.eventdetail.state.EventDetailUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailFooterBinding
import com.cyvafen.model.classrooms.Event
import com.xwray.groupie.viewbinding.BindableItem

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

class EventFooterItem(
    private val uiAction: (EventDetailUiAction) -> Unit,
    private val disposable: CompositeDisposable,
    private val event: Event
) : BindableItem<ClassroomsCalendarEventDetailFooterBinding>() {

    companion object {}

    /**
     * The subscription created by the latest bind, kept so the next bind can remove it from the
     * shared container.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ClassroomsCalendarEventDetailFooterBinding, position: Int) {
        // Removing the old subscription also disposes it, so a rebind leaves a single active
        // handler instead of stacking them.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = viewBinding.classroomsEventDetailRemoveSave.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                uiAction(EventDetailUiAction.EventRemoveClick(event))
            }.addTo(disposable)

    }

    override fun getLayout(): Int {
        return R.layout.classrooms_calendar_event_detail_footer
    }

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailFooterBinding {
        return ClassroomsCalendarEventDetailFooterBinding.bind(view)
    }
}
