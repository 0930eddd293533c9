/*
 * Forwards each tap on its row into the relay passed to bindData as a Unit event.
 */
package com.cyvafen.dap.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay

class CTAHolder(private val view: View): RecyclerView.ViewHolder(view) {
    fun bindData(clicks: PublishRelay<Unit>) {
        itemView.setOnClickListener {
            clicks.accept(Unit)
        }
    }
}
