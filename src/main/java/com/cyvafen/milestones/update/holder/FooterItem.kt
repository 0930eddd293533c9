/*
 * Footer row with the save button. Each tap calls the caller's save callback with no arguments, so
 * the screen that builds the list decides what saving does.
 */
package com.cyvafen.milestones.update.holder

import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.UpdateMilestonesItemFooterBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class FooterItem(
        private val onSaveClickListener: () -> Unit
) : Item() {

    lateinit var view: UpdateMilestonesItemFooterBinding

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        view = UpdateMilestonesItemFooterBinding.bind(viewHolder.root)
        view.button.setOnClickListener {
            onSaveClickListener.invoke()
        }
    }

    override fun getLayout(): Int {
        return R.layout.update_milestones_item_footer
    }
}
