/*
 * Screen header with a title worded for the baby's gender, a subtitle that includes the baby's
 * name, and a close button. Bind keeps the binding and its context in fields, fills in both texts,
 * and passes close taps to the caller's callback.
 */
package com.cyvafen.milestones.update.holder

import android.content.Context
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.UpdateMilestonesItemHeaderBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.TextFormatter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class HeaderItem(
    private val babyName: String,
    private val babyGender: Gender,
    private val onCloseClickListener: () -> Unit
) : Item() {

    companion object {
        private val HEADER_TITLE: Int = R.string.update_milestones_header_title
        private val HEADER_SUBTITLE: Int = R.string.update_milestones_header_subtitle
    }

    /**
     * Taken from the bound view on each bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    lateinit var view: UpdateMilestonesItemHeaderBinding

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        view = UpdateMilestonesItemHeaderBinding.bind(viewHolder.root)
        context = view.root.context

        view.headerTitle.text = getTitle(context)
        // The baby's name is passed as the format argument of the subtitle string resource.
        view.headerSubtitle.text = context.getString(HEADER_SUBTITLE, babyName)
        view.close.setOnClickListener {
            onCloseClickListener.invoke()
        }
    }

    /**
     * Runs the raw title resource through TextFormatter with babyGender, so the shown title
     * follows the gender given to this item.
     */
    private fun getTitle(context: Context): String {
        return TextFormatter.from(context, context.getString(HEADER_TITLE))
            .setGender(babyGender).format()
    }

    override fun getLayout(): Int {
        return R.layout.update_milestones_item_header
    }
}
