/*
 * Groupie list row for one skill bullet. bind shows the skill name in the given color, and tapping
 * the row emits its prebuilt OpenSkillAnswer action into the shared relay. getLayout names the
 * layout Groupie inflates, and initializeViewBinding wraps that view in the generated binding.
 */
package com.cyvafen.initialassessment.skillhome.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ItemCardSkillBulletsBinding
import com.cyvafen.initialassessment.skillhome.SkillIaAction
import com.cyvafen.initialassessment.skillhome.SkillModel
import com.xwray.groupie.viewbinding.BindableItem

class BulletsItem(
    private val itemBullet: SkillModel.ItemBulletSection,
    private val color: Int,
    private val skillAction: SkillIaAction.OpenSkillAnswer,
    private val skillActionSubject: PublishRelay<SkillIaAction>): BindableItem<ItemCardSkillBulletsBinding>() {

    override fun bind(binding: ItemCardSkillBulletsBinding, position: Int) {
        with(binding) {
            with(root.context) {
                tvBullets.text = itemBullet.skill.skillName
                tvBullets.setTextColor(ContextCompat.getColor(this, color))
                // The action is fixed when the item is built, so every tap sends the same
                // instance.
                llItemBulletSkill.setOnClickListener {
                    skillActionSubject.accept(skillAction)
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_card_skill_bullets

    override fun initializeViewBinding(view: View): ItemCardSkillBulletsBinding {
        return ItemCardSkillBulletsBinding.bind(view)
    }
}
