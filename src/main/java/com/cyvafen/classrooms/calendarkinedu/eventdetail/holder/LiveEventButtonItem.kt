/*
 * Renders the single action button of a live event's detail screen and reports its clicks as
 * LiveEventDetailUiAction values through the uiAction callback. bind picks one of four outcomes
 * from the isLive, isReserved and isAboutToStart flags. When none of those decide it, bind uses
 * where the current time falls against the event's start and end dates. Each click subscription
 * goes into the CompositeDisposable passed in by the caller, which owns it, and the previous one
 * is removed first so a rebound item keeps a single subscription.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.calendarkinedu.eventdetail.state.LiveEventDetailUiAction
import com.cyvafen.classrooms.databinding.ClassroomsCalendarEventDetailButtonItemBinding
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilitiesandroid.R as ColorsR
import com.cyvafen.utilitiesandroid.extensions.android.app.currentRealDateTime
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

class LiveEventButtonItem(
    private val uiAction: (LiveEventDetailUiAction) -> Unit,
    private val disposable: CompositeDisposable,
    private val isReserved: Boolean,
    private val event: Event,
    private val isLive: Boolean,
    private val isAboutToStart: Boolean,
    private val timeOffset: Int
) : BindableItem<ClassroomsCalendarEventDetailButtonItemBinding>() {

    /**
     * Holds the subscription made by the latest bind, so the next bind can take it out of the
     * shared CompositeDisposable.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ClassroomsCalendarEventDetailButtonItemBinding, position: Int) {
        // Removing from a CompositeDisposable also disposes the old subscription; without this, a
        // recycled view would fire one action per earlier bind.
        clickDisposable?.let { disposable.remove(it) }
        // Cleared because the hidden-button branch makes no new subscription, so nothing stale is
        // left to remove on the next bind.
        clickDisposable = null
        val startDate = DateTime(event.startDate)
        val endDate = DateTime(event.endDate)
        val today = DateTime().currentRealDateTime(timeOffset)
        var buttonAction: LiveEventDetailUiAction? = null
        val context = viewBinding.root.context

        // Example: not live, reserved and not about to start hides the button with no click
        // subscription; reserved but live or about to start falls through to the Join branch.
        if (!isLive && isReserved && !isAboutToStart) {
            viewBinding.eventButton.visibility = View.GONE
        } else {
            viewBinding.eventButton.visibility = View.VISIBLE
            if (isLive || isAboutToStart) {
                viewBinding.eventButton.text = context.getString(EVENT_JOIN)
                viewBinding.eventButton.background.setTint(
                    ContextCompat.getColor(
                        context,
                        CYVAFEN_BLUE
                    )
                )
                viewBinding.eventButton.setTextColor(ContextCompat.getColor(context, CYVAFEN_WHITE))
                buttonAction = LiveEventDetailUiAction.EventBtnClick.JoinEvent(event)
            } else {
                // Reached only when the event is neither live nor about to start. A current time
                // before startDate gives Save, after endDate gives the past-event text, and from
                // start to end inclusive gives Browse.
                when {
                    today.millis < startDate.millis -> {
                        viewBinding.eventButton.text = context.getString(EVENT_SAVE)
                        buttonAction = LiveEventDetailUiAction.EventBtnClick.EventSave(event)

                    }
                    // The past-event text is shown and the button hidden here, though the click
                    // subscription below is still added.
                    today.millis > endDate.millis -> {
                        viewBinding.txtPastEvent.visibility = View.VISIBLE
                        viewBinding.eventButton.visibility = View.GONE
                        buttonAction = LiveEventDetailUiAction.EventBtnClick.BrowseCatalog
                    }
                    else -> {
                        viewBinding.eventButton.text = context.getString(EVENT_BROWSE)
                        buttonAction = LiveEventDetailUiAction.EventBtnClick.BrowseCatalog
                    }
                }
            }

            // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
            // double tap sends one action.
            clickDisposable = viewBinding.eventButton.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    buttonAction?.let { uiAction.invoke(it) }
                }.addTo(disposable)
        }
    }

    override fun getLayout() =
        R.layout.classrooms_calendar_event_detail_button_item

    override fun initializeViewBinding(view: View): ClassroomsCalendarEventDetailButtonItemBinding {
        return ClassroomsCalendarEventDetailButtonItemBinding.bind(view)
    }

    companion object {
        private val EVENT_SAVE = R.string.classrooms_calendar_event_save
        private val EVENT_JOIN = R.string.classrooms_calendar_event_join
        private val EVENT_BROWSE = R.string.classrooms_calendar_event_browse
        private val CYVAFEN_BLUE = ColorsR.color.newCyvafenBlue
        private val CYVAFEN_WHITE = ColorsR.color.cyvafenWhite
    }

}
