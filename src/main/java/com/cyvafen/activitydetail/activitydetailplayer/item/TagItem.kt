/*
 * Binds one carousel tag: a text label drawn in a given color.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import androidx.annotation.ColorInt
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.databinding.ItemTagCarouselBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * color is an already resolved ARGB value, not a resource id, so callers must resolve resources
 * before building the item.
 */
class TagItem(
    private val label: String,
    @ColorInt private val color: Int
) : BindableItem<ItemTagCarouselBinding>() {
    override fun bind(viewBinding: ItemTagCarouselBinding, position: Int) {
        viewBinding.tagLabel.text = label
        viewBinding.tagLabel.setTextColor(color)
    }

    override fun getLayout(): Int = R.layout.item_tag_carousel

    override fun initializeViewBinding(view: View): ItemTagCarouselBinding {
        return ItemTagCarouselBinding.bind(view)
    }
}
