/*
 * Shows an area heading in that area's color. On bind, getAreaColorById turns the area id into a
 * color resource, and ContextCompat resolves that resource to a color value through the view's
 * context.
 */
package com.cyvafen.milestones.update.holder

import androidx.core.content.ContextCompat
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.UpdateMilestonesItemAreaHeaderBinding
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class AreaHeaderItem(
    private val areaTitle: String,
    private val areaId: Int
) : Item() {

    lateinit var view: UpdateMilestonesItemAreaHeaderBinding

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.root.context
        view = UpdateMilestonesItemAreaHeaderBinding.bind(viewHolder.root)

        view.title.text = areaTitle
        view.title.setTextColor(ContextCompat.getColor(context, getAreaColorById(areaId)))
    }

    override fun getLayout(): Int {
        return R.layout.update_milestones_item_area_header
    }

    /**
     * Compares the id with the ids in CyvafenAreaResources and returns the matching area's color
     * resource. An id that matches none of them throws IllegalArgumentException while the row is
     * being bound, so callers must pass only one of these area ids.
     */
    private fun getAreaColorById(areaId: Int): Int = when (areaId) {
        CyvafenAreaResources.PHYSICAL.id -> CyvafenAreaResources.PHYSICAL.color
        CyvafenAreaResources.COGNITIVE.id -> CyvafenAreaResources.COGNITIVE.color
        CyvafenAreaResources.LINGUISTIC.id -> CyvafenAreaResources.LINGUISTIC.color
        CyvafenAreaResources.SOCIAL_EMOTIONAL.id -> CyvafenAreaResources.SOCIAL_EMOTIONAL.color
        CyvafenAreaResources.SOCIAL_EMOTIONAL.id -> CyvafenAreaResources.SOCIAL_EMOTIONAL.color
        else -> throw IllegalArgumentException("Area not recognized $areaId")
    }
}
