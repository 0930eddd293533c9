/*
 * A list row that shows one prenatal collection: an icon, a title and two backgrounds tinted from
 * a single colour. bind fills the views from the four strings given to the constructor. It loads
 * the icon from the image string, or uses a built-in drawable when that string is empty.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item.prenatal

import android.graphics.Color
import android.view.View

import androidx.core.graphics.ColorUtils

import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.databinding.ItemActivityPrenatalCollectionBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.load
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawable
import com.xwray.groupie.viewbinding.BindableItem

class ActivityCollectionItem(
    private val image: String,
    private val title: String,
    private val color: String,
    private val titleColor: String,
) : BindableItem<ItemActivityPrenatalCollectionBinding>() {

    override fun getLayout(): Int = R.layout.item_activity_prenatal_collection

    override fun initializeViewBinding(view: View): ItemActivityPrenatalCollectionBinding =
        ItemActivityPrenatalCollectionBinding.bind(view)

    override fun bind(viewBinding: ItemActivityPrenatalCollectionBinding, position: Int) {
        val resources = viewBinding.root.context.resources

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // colour strings must be valid colour strings such as "#RRGGBB" or "#AARRGGBB".
        val bgColor = Color.parseColor(color)
        val bgTextColor = Color.parseColor(titleColor)

        if (image.isNotEmpty()) {
            viewBinding.icon.load(image)
        } else {
            viewBinding.icon.loadDrawable(DEFAULT_SKILL_MILESTONES)
        }

        viewBinding.collectionLabel.text = title
        viewBinding.collectionLabel.setTextColor(bgTextColor)

        // The icon gets alpha 166 of 255, about 65% opacity, and the root gets 26, about 10%. For
        // example, "#FF0000" yields 0xA6FF0000 for the icon and 0x1AFF0000 for the row.
        viewBinding.icon.setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, 166))
        viewBinding.root.setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, 26))
    }

    companion object {
        private val DEFAULT_SKILL_MILESTONES = R.drawable.ic_skill_milestones
    }
}
