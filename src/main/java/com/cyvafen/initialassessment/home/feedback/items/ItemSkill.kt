/*
 * Renders one skill row in a Groupie list. bind writes the skill name in the area colour and picks
 * a completed or plain mark drawable from the answered flag. It tints that mark with the same
 * colour.
 */
package com.cyvafen.initialassessment.home.feedback.items

import android.view.View
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ItemFeedbackSkillBinding
import com.cyvafen.utilitiesandroid.extensions.android.widget.setTintColor
import com.xwray.groupie.viewbinding.BindableItem

class ItemSkill(
    private val skillName: String,
    private val areaColor: Int,
    private val answered: Boolean = false
) : BindableItem<ItemFeedbackSkillBinding>() {

    companion object {
        private val COMPLETED_MARK = R.drawable.skill_completed_mark
        private val MARK = R.drawable.skill_mark
    }

    /**
     * areaColor is used directly as a colour int rather than a resource id, for both the text
     * colour and the mark tint.
     */
    override fun bind(viewBinding: ItemFeedbackSkillBinding, position: Int) {
        viewBinding.run {
            txtSkillName.text = skillName
            txtSkillName.setTextColor(areaColor)
            imgCompleted.setImageResource(if (answered) COMPLETED_MARK else MARK)
            imgCompleted.setTintColor(areaColor)
        }
    }

    override fun getLayout(): Int = R.layout.item_feedback_skill

    override fun initializeViewBinding(view: View): ItemFeedbackSkillBinding =
        ItemFeedbackSkillBinding.bind(view)
}
