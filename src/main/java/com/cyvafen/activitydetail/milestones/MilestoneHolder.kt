/*
 * Draws one milestone card and keeps its checked styling in step with the model's answer field.
 * binData sets the text, applies the stored answer and installs a click listener. The listener
 * flips the answer through isActive and then emits on the shared relay.
 */
package com.cyvafen.activitydetail.milestones

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.activitydetail.R
import com.cyvafen.model.activity.player.ActivityPlayerMilestones
import com.cyvafen.todayplan.databinding.ItemCardMilestoneBinding

/**
 * Each access binds the view again, so every property read creates a new binding object.
 */
private val View.cardItemMilestone get() = ItemCardMilestoneBinding.bind(this).cardItemMilestone
private val View.ivCheckedMilestone get() = ItemCardMilestoneBinding.bind(this).ivCheckedMilestone
private val View.tvMilestoneDesc get() = ItemCardMilestoneBinding.bind(this).tvMilestoneDesc

class MilestoneHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val selectColor = Color.parseColor("#1FADDF")
        private val colorWithe = Color.parseColor("#FFFFFF")
        private val colorBlack = Color.parseColor("#4A4A4A")

        fun binData(milestone: ActivityPlayerMilestones, action: PublishRelay<Unit>) {
            itemView.tvMilestoneDesc.text = milestone.name
            // A null answer is styled as unchecked and stays null in the model.
            val answer = milestone.answer
            isActive(milestone, answer ?: false)
            milestone.answer = answer

            // The listener is replaced on every bind, so a recycled holder acts on its current
            // milestone. Example: with answer true, a click calls isActive(false), which gives a
            // white card, an unchecked icon and answer false. A null answer skips the toggle, but
            // the relay still emits.
            itemView.setOnClickListener {
                milestone.answer?.let { it1 -> isActive(milestone, !it1) }
                action.accept(Unit)
            }
        }

        /**
         * Writes the model's answer as well as the colours and icon, so the adapter's list records
         * each choice the user makes.
         */
        private fun isActive(milestones: ActivityPlayerMilestones, isChecked: Boolean) {
            if (isChecked) {
                itemView.cardItemMilestone.setBackgroundColor(selectColor)
                itemView.ivCheckedMilestone.setImageResource(R.drawable.ad_checked)
                itemView.ivCheckedMilestone.setColorFilter(colorWithe)
                milestones.answer = true
                itemView.tvMilestoneDesc.setTextColor(colorWithe)
            } else {
                itemView.cardItemMilestone.setBackgroundColor(colorWithe)
                itemView.ivCheckedMilestone.setImageResource(R.drawable.ad_unchecked)
                itemView.ivCheckedMilestone.setColorFilter(selectColor)
                milestones.answer = false
                itemView.tvMilestoneDesc.setTextColor(colorBlack)
            }
        }

    }
