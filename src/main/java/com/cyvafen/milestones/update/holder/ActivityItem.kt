/*
 * Shows one pending milestone as a list row that the user taps to mark it completed or not. The
 * completed flag lives only in this item. Each tap flips it, reports the milestone id and new
 * value to the caller's callback, and calls notifyChanged so Groupie binds the row again. That
 * bind reads the flag to choose the label and the icon.
 */
package com.cyvafen.milestones.update.holder

import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.UpdateMilestonesItemActivityBinding
import com.cyvafen.model.milestones.response.PendingMilestone
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ActivityItem(
        private val pendingMilestone: PendingMilestone,
        private val onCheckedChangeListener: (Int, Boolean) -> Unit
) : Item() {

    /**
     * A new ActivityItem for the same milestone starts unchecked, since nothing passed to the
     * constructor sets this flag.
     */
    private var isChecked = false

    companion object {
        private val DRAWABLE_COMPLETE = R.drawable.update_milestone_complete
        private val DRAWABLE_COMPLETED = R.drawable.update_milestone_completed

        private val STRING_COMPLETE = R.string.update_milestones_complete
        private val STRING_COMPLETED = R.string.update_milestones_completed
    }

    lateinit var view: UpdateMilestonesItemActivityBinding

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.root.context
        view = UpdateMilestonesItemActivityBinding.bind(viewHolder.root)
        view.title.text = pendingMilestone.title

        if (isChecked) {
            view.checkedLabel.text = context.getString(STRING_COMPLETED)
            view.checked.setImageResource(DRAWABLE_COMPLETED)
        } else {
            view.checkedLabel.text = context.getString(STRING_COMPLETE)
            view.checked.setImageResource(DRAWABLE_COMPLETE)
        }

        // The listener is set again on every bind, so a recycled view toggles whichever item it is
        // showing now. The callback runs before notifyChanged, so the caller learns the new state
        // before the row is redrawn.
        view.root.setOnClickListener {
            isChecked = !isChecked
            onCheckedChangeListener(pendingMilestone.id, isChecked)
            notifyChanged()
        }
    }

    override fun getLayout(): Int {
        return R.layout.update_milestones_item_activity
    }
}
