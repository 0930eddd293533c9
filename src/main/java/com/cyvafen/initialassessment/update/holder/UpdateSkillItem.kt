/*
 * Renders one skill name as a bullet row for a Groupie list, binding the item_card_skill_bullets
 * layout through view binding.
 */
package com.cyvafen.initialassessment.update.holder

import android.view.View
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ItemCardSkillBulletsBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.xwray.groupie.viewbinding.BindableItem

class UpdateSkillItem(private val skillName: String) : BindableItem<ItemCardSkillBulletsBinding>() {

	override fun initializeViewBinding(view: View): ItemCardSkillBulletsBinding {
		return ItemCardSkillBulletsBinding.bind(view)
	}

	override fun getLayout(): Int {
		return R.layout.item_card_skill_bullets
	}

	override fun bind(binding: ItemCardSkillBulletsBinding, position: Int) {
		val context = binding.root.context
		// Sets the background on every bind, so a recycled row does not keep an earlier color.
		binding.llItemBulletSkill.setBackgroundColor(context,com.cyvafen.initialassessment.R.color.white)
		binding.tvBullets.text = skillName
	}


}
