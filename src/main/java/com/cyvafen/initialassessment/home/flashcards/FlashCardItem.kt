/*
 * Renders one milestone flash card in a Groupie list. bind resolves the area id to its colour and
 * label resources and colours the area and skill texts with it. It then shows the milestone title
 * and writes a page indicator from the adapter position and the total milestone count.
 */
package com.cyvafen.initialassessment.home.flashcards

import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ItemFlashCardBinding
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem

class FlashCardItem(
    private val areaId: Int,
    private val milestoneTitle: String,
    private val skillName: String,
    private val totalMilestones: Int
) : BindableItem<ItemFlashCardBinding>() {

    companion object {
        private val FLASH_CARDS_PAGE_FORMAT = R.string.flash_cards_page_format
    }

    override fun bind(viewBinding: ItemFlashCardBinding, position: Int) {
        viewBinding.run {
            val context = root.context
            // The area resources hold resource ids, so the colour is resolved through
            // ContextCompat with this view's context.
            val color = ContextCompat.getColor(context, CyvafenArea.fromId(areaId).resources().color)
            tvArea.text = context.getString(CyvafenArea.fromId(areaId).resources().string)
            tvArea.setTextColor(color)
            tvSkillName.text = skillName
            tvSkillName.setTextColor(color)
            tvMilestoneDescription.text = milestoneTitle

            val pageFormat = context.getString(FLASH_CARDS_PAGE_FORMAT)
            // Position is zero-based, so the card at position 0 of 5 milestones is formatted as
            // page 1 of 5; the format string needs two numeric arguments in that order.
            tvCurrentPage.text = pageFormat.format((position) + 1, totalMilestones)
        }

    }

    override fun getLayout(): Int = R.layout.item_flash_card

    override fun initializeViewBinding(view: View): ItemFlashCardBinding =
        ItemFlashCardBinding.bind(view)
}
