/*
 * Binds one milestone card and keeps its checked styling and the milestone's answer in step.
 * binData sets the text and initial style, and its click listener flips the style through
 * isActive, which writes the new answer into the model before the shared relay emits.
 */
package com.cyvafen.dap.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.R
import com.cyvafen.model.activity.player.ActivityPlayerMilestones

class MilestoneHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * Fixed card colors shared by both branches of isActive.
     */
    private val selectColor = Color.parseColor("#1FADDF")
    private val colorWithe = Color.parseColor("#FFFFFF")
    private val colorBlack = Color.parseColor("#4A4A4A")

    fun binData(milestone: ActivityPlayerMilestones, action: PublishRelay<Unit>) {
        itemView.findViewById<TextView>(R.id.tvMilestoneDesc).text = milestone.name
        // A null answer is styled as unchecked and stays null in the model.
        val answer = milestone.answer
        isActive(milestone, answer ?: false)
        milestone.answer = answer

        // A tap toggles only when answer is non-null, so true becomes false; with null nothing
        // changes, but the relay still emits.
        itemView.setOnClickListener {
            milestone.answer?.let {
                isActive(milestone, !it)
            }

            action.accept(Unit)
        }
    }

    private fun isActive(milestones: ActivityPlayerMilestones, active: Boolean) {
        // Besides coloring the card, icon and text, each branch stores active into
        // milestones.answer, so styling and model match after every call.
        if(active) {
            itemView.findViewById<LinearLayout>(R.id.cardItemMilestone).setBackgroundColor(selectColor)
            itemView.findViewById<ImageView>(R.id.ivCheckedMilestone).setImageResource(
                R.drawable.dap_checked_white)
            itemView.findViewById<ImageView>(R.id.ivCheckedMilestone).setColorFilter(colorWithe)
            milestones.answer = true
            itemView.findViewById<TextView>(R.id.tvMilestoneDesc).setTextColor(colorWithe)
        } else {
            itemView.findViewById<LinearLayout>(R.id.cardItemMilestone).setBackgroundColor(colorWithe)
            itemView.findViewById<ImageView>(R.id.ivCheckedMilestone).setImageResource(
                R.drawable.ad_unchecked)
            itemView.findViewById<ImageView>(R.id.ivCheckedMilestone).setColorFilter(selectColor)
            milestones.answer = false
            itemView.findViewById<TextView>(R.id.tvMilestoneDesc).setTextColor(colorBlack)

        }
    }

}
