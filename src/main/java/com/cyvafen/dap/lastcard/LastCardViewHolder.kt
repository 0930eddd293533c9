/*
 * Last card of a day: its button reports a LAST_CARD source on the materials relay, and bindData
 * shows which day is next.
 */
package com.cyvafen.dap.lastcard

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.R
import com.cyvafen.model.events.eventvalues.Source

class LastCardViewHolder(itemView: View, materialsClicks: PublishRelay<Source>) :
    RecyclerView.ViewHolder(itemView) {

    init {
        itemView.findViewById<Button>(R.id.btnActionNextDay)
            .setOnClickListener {
                materialsClicks.accept(Source.LAST_CARD)
            }
    }

    /**
     * Formats the day into the text, so day 3 fills the string resource's placeholder with 3.
     */
    fun bindData(day: Int) {
        itemView.findViewById<TextView>(R.id.readyForDayText)
            .apply {
                text = itemView.context.getString(R.string.dap_ready_for_day_x, day)
            }
    }
}
