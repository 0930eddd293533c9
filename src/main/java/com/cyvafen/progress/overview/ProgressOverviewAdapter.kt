/*
 * Feeds a RecyclerView from a list of OverViewUiModel items, picks one of two holder types by the
 * item's subtype, and sends clicks from every bound row into one relay. getItemViewType maps
 * OverViewModel to 1 and OverTimeModel to 2, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the item back to the subtype that holder takes. setOverviewItems replaces
 * the whole list, and progressOVClicks exposes the click stream.
 */
package com.cyvafen.progress.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.progress.databinding.ItemProgressOverviewGraphicBinding
import com.cyvafen.progress.overview.holder.ProgressOverviewHolder
import com.cyvafen.progress.overview.holder.ProgressOverviewOverTimeHolder
import com.cyvafen.utilities.safe
import io.reactivex.rxjava3.core.Observable

class ProgressOverviewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val overViewModelList: MutableList<OverViewUiModel> = mutableListOf()
    /**
     * All holders share this relay. A PublishRelay never completes or errors and delivers only to
     * current subscribers, so clicks made before anyone subscribes are lost.
     */
    private val progressOverviewClicks = PublishRelay.create<Int>()

    // View types: 1 = overview, 2 = over time
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Both holder types inflate the same item layout; only the holder class differs.
            1 -> ProgressOverviewHolder(ItemProgressOverviewGraphicBinding.inflate(inflater, parent, false))
            2 -> ProgressOverviewOverTimeHolder(ItemProgressOverviewGraphicBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("The holder does not match any type, it must be 1 or 2")
        }
    }

    override fun getItemCount(): Int = overViewModelList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProgressOverviewHolder -> {
                val progressOverviewUI = overViewModelList[position]
                // The cast holds only while the list still matches the view type given for this
                // position, which is why setOverviewItems notifies after each change.
                holder.bindData(progressOverviewUI as OverViewUiModel.OverViewModel, progressOverviewClicks)

            }
            is ProgressOverviewOverTimeHolder -> {
                val progressOverviewUI = overViewModelList[position]
                holder.bindData(progressOverviewUI as OverViewUiModel.OverTimeModel, progressOverviewClicks)
            }
            else -> throw IllegalArgumentException("Holder is not of the correct type, ProgressOverviewHolder is needed. $holder")

        }.safe
    }

    override fun getItemViewType(position: Int): Int {
        return when (overViewModelList[position]) {
            is OverViewUiModel.OverViewModel -> 1
            is OverViewUiModel.OverTimeModel -> 2
        }.safe
    }

    fun setOverviewItems(items: List<OverViewUiModel>) {
        overViewModelList.clear()
        overViewModelList.addAll(items)
        // Every row is rebound, because the whole list is replaced rather than changed item by
        // item.
        notifyDataSetChanged()
    }

    fun progressOVClicks(): Observable<Int> = progressOverviewClicks
}
