/*
 * Footer row of the event detail screen whose remove-save button sends an EventRemoveClick action
 * carrying this item's event to the uiAction callback. The click subscription lives in the
 * caller's CompositeDisposable. Each bind first removes the previous subscription, which also
 * disposes it, so a rebound row reacts once per click.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail.holder

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendarkinedu.eventdetail.state.LiveEventDetailUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailFooterBinding
import com.cyvafen.model.classrooms.Event
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class LiveEventFooterItem(
    private val uiAction: (LiveEventDetailUiAction) -> Unit,
    private val disposable: CompositeDisposable,
    private val event: Event
) : BindableItem<ClassroomsCalendarEventDetailFooterBinding>() {

    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ClassroomsCalendarEventDetailFooterBinding, position: Int) {
        clickDisposable?.let { disposable.remove(it) }
        // throttleFirst lets through only the first tap in every 500 ms window, so a quick double
        // tap sends a single action.
        clickDisposable = viewBinding.classroomsEventDetailRemoveSave.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                uiAction.invoke(LiveEventDetailUiAction.EventRemoveClick(event))
            }.addTo(disposable)
    }

    override fun getLayout() =
        R.layout.classrooms_calendar_event_detail_footer

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailFooterBinding {
        return ClassroomsCalendarEventDetailFooterBinding.bind(view)
    }

    companion object

}
