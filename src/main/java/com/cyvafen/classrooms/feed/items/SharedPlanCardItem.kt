/*
 * Renders a shared-plan feed card: binding puts the card's message into the content view and wires
 * both the "view plan" button and the whole card to one handler, which passes the group and
 * skill-programme ids to the callback.
 */
package com.cyvafen.classrooms.feed.items

import android.view.View
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedCardSharedPlanBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.xwray.groupie.viewbinding.BindableItem

class SharedPlanCardItem(
    private val item: FeedViewItem.Card.SharedPlan,
    private val onViewFileClickListener: (Int, Int) -> Unit
) : BindableItem<ClassroomsFeedCardSharedPlanBinding>() {
    override fun bind(viewBinding: ClassroomsFeedCardSharedPlanBinding, position: Int) {
        viewBinding.content.text = item.message
        viewBinding.viewPlan.setOnClickListener {
            openPlan()
        }
        // Tapping anywhere on the card does the same as the button, so both listeners route
        // through openPlan rather than calling the callback directly.
        viewBinding.root.setOnClickListener {
            openPlan()
        }
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_feed_card_shared_plan
    }

    override fun initializeViewBinding(view: View): ClassroomsFeedCardSharedPlanBinding {
        return ClassroomsFeedCardSharedPlanBinding.bind(view)
    }

    private fun openPlan() {
        // The callback takes two non-null Ints, so the card only reports a tap when both ids are
        // present; if either is null, the tap is silently ignored.
        if (item.groupId != null && item.skillProgrammeId != null) {
            onViewFileClickListener(item.groupId, item.skillProgrammeId)
        }
    }
}
