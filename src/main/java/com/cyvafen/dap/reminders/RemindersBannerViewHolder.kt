/*
 * Turns taps on a reminders banner card into UI events on a shared relay. The reminder button
 * sends GoToRemindersBtnPressed, and the close button sends CloseBannerBtnPressed carrying a fixed
 * label. Both listeners are set once, at construction, so the holder keeps emitting to the relay
 * it was created with.
 */
package com.cyvafen.dap.reminders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.dappage.DapRemindersBannerUiEvent
import com.cyvafen.dap.dappage.DapRemindersBannerUiEvent.CloseBannerBtnPressed
import com.cyvafen.dap.dappage.DapRemindersBannerUiEvent.GoToRemindersBtnPressed
import com.cyvafen.dap.databinding.DapCardRemindersBannerBinding

internal class RemindersBannerViewHolder(
    view: View,
    remindersClick: PublishRelay<DapRemindersBannerUiEvent>
) : RecyclerView.ViewHolder(view) {

    private val binding = DapCardRemindersBannerBinding.bind(view)

    init {
        with(binding) {
            dapReminderButton.setOnClickListener {
                remindersClick.accept(GoToRemindersBtnPressed)
            }
            dapReminderClose.setOnClickListener {
                remindersClick.accept(CloseBannerBtnPressed(AMPLITUDE_VALUE))
            }
        }
    }

    companion object {

        /**
         * The same label goes with every close event from any banner instance.
         */
        private const val AMPLITUDE_VALUE = "reminders_banner"
    }
}
