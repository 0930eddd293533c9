/*
 * Binds the first card: it picks a title by whether the day is past, today or future. It then
 * lists each activity's purpose and area in a nested Groupie list, with dividers between entries.
 */
package com.cyvafen.dap.firstcard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.dap.R
import com.cyvafen.dap.firstcard.holder.ActivityItem
import com.cyvafen.dap.firstcard.holder.DividerItem
import com.cyvafen.dap.model.CardItem
import com.cyvafen.dap.model.CurrentDay
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class FirstCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindData(cardItems: List<CardItem>, currentDay: CurrentDay) {
        val title = when (currentDay) {
            CurrentDay.PAST -> R.string.dap_the_purpose_of_today_past
            CurrentDay.TODAY -> R.string.dap_the_purpose_of_today_present
            CurrentDay.FUTURE -> R.string.dap_the_purpose_of_today_future
        }
        itemView.findViewById<TextView>(R.id.tvFirstCardTitle).text =
            itemView.context.getString(title)
        // A new adapter is created on each bind, so the list shows only this call's items.
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        val activitiesList = itemView.findViewById<RecyclerView>(R.id.activitiesList)
        activitiesList.adapter = groupAdapter

        val data: MutableList<Item> = ArrayList()
        // Only entries typed "activity" with a non-null item add rows, and a null purpose shows as
        // empty text. Each activity adds a row and then a divider, so two activities give four
        // rows before the trim.
        cardItems
            .filter { it.type == "activity" }
            .map { it.item }
            .map {
                it?.let { item ->
                    data.add(ActivityItem(item.content.purpose.orEmpty(), item.content.areaId))
                    data.add(DividerItem())
                }
            }

        // Drop the trailing divider after the last activity
        if (data.isNotEmpty()) data.removeLast()

        groupAdapter.addAll(data)
    }
}
