/*
 * Shows one in-dap card: Glide loads its image, and views, dismissals and clicks go as IndapAction
 * values to a relay that the caller passes in.
 */
package com.cyvafen.dap.indap

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.R
import com.cyvafen.dap.model.InDapCardItem
import com.cyvafen.model.pendingmessages.Interaction

class InDapViewHolder constructor(
        itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bindData(item: InDapCardItem, action: PublishRelay<IndapAction>) {
        itemView.apply {
            var inDap = item.inDap
            Glide.with(itemView)
                .load(inDap.img)
                .into(itemView.findViewById<ImageView>(R.id.indapImage))
            // Sent on every bind, so a recycled row bound again reports VIEWED again.
            action.accept(IndapAction(item.inDap, item.id, Interaction.VIEWED))
            // Listeners are replaced on each bind, so a reused holder reports the item it now
            // shows.
            findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
                action.accept(IndapAction(item.inDap, item.id, Interaction.DISMISSED))
            }
            this@InDapViewHolder.itemView.setOnClickListener {
                action.accept(IndapAction(item.inDap, item.id, Interaction.CLICKED))
            }
        }
    }
}
