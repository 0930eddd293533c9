/*
 * Binds one milestone row and keeps the row's look in step with the milestone's answer flag. On
 * bind, the stored answer picks the style. A tap flips the answer, restyles the row, then signals
 * the shared relay.
 */
package com.cyvafen.tapv2.markactivity

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.todayplan.databinding.ItemCardMilestoneBinding
import com.cyvafen.utilitiesandroid.R

class MilestoneHolder(private val binding: ItemCardMilestoneBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val selectColor = Color.parseColor("#1FADDF")
    private val colorWithe = Color.parseColor("#FFFFFF")
    private val colorBlack = Color.parseColor("#4A4A4A")

    fun binData(milestone: ActivityDetail.Activity.Milestone, action: PublishRelay<Unit>) {
        binding.tvMilestoneDesc.text = milestone.name
        isActive(milestone, milestone.answer)
        itemView.setOnClickListener {
            // The toggle starts from the current flag: false becomes true with a blue card and a
            // white check and text. The relay emits only after the model has been updated.
            isActive(milestone, !milestone.answer)
            action.accept(Unit)
        }
    }

    /**
     * Both branches write answer, so each restyle also updates the milestone object shared with
     * the adapter's list.
     */
    private fun isActive(milestone: ActivityDetail.Activity.Milestone, active:Boolean) {
        binding.apply {
            if (active) {
                cardItemMilestone.setBackgroundColor(selectColor)
                ivCheckedMilestone.setImageResource(R.drawable.ad_checked)
                ivCheckedMilestone.setColorFilter(colorWithe)
                milestone.answer = true
                tvMilestoneDesc.setTextColor(colorWithe)
            } else {
                cardItemMilestone.setBackgroundColor(colorWithe)
                ivCheckedMilestone.setImageResource(R.drawable.ad_unchecked)
                ivCheckedMilestone.setColorFilter(selectColor)
                milestone.answer = false
                tvMilestoneDesc.setTextColor(colorBlack)
            }
        }
    }
}
