/*
 * Shows a placeholder row for a tracking category that has no historical entries, and tints its
 * colour strip by category. bind passes the category id given at construction to getColorByTypeId,
 * which maps it to that option's colour resource and resolves it against the row's context.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.databinding.ItemListEmptyHistoricalBinding
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class ItemEmptyPlaceHolder(private val categoryId: Int?) :
    BindableItem<ItemListEmptyHistoricalBinding>() {

    companion object {
        private val DEFAULT_COLOR = color.newCyvafenBlue
    }

    /**
     * getId and isSameAs both rest on hashCode, so the adapter treats two placeholders as the same
     * item only when their hash codes agree.
     */
    override fun getId(): Long = hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemEmptyPlaceHolder && other.hashCode().toLong() == hashCode().toLong()
    }

    override fun bind(viewBinding: ItemListEmptyHistoricalBinding, position: Int) {
        viewBinding.ivTrackColor.setBackgroundColor(
            getColorByTypeId(viewBinding.root.context, categoryId)
        )
    }

    private fun getColorByTypeId(context: Context, categoryId: Int?): Int {
        // Each branch picks the matching option's colour. An id that matches no option falls back
        // to DEFAULT_COLOR through else, and an option whose colour is null falls back to it
        // through the elvis.
        val colorResId = when {
            categoryId == BabyTrackOption.Sleep.typeId -> BabyTrackOption.Sleep.color
            categoryId == BabyTrackOption.Feed.typeId -> BabyTrackOption.Feed.color
            categoryId == BabyTrackOption.Growth.typeId -> BabyTrackOption.Growth.color
            categoryId == BabyTrackOption.Note.typeId -> BabyTrackOption.Note.color
            else -> DEFAULT_COLOR
        } ?: DEFAULT_COLOR

        return ContextCompat.getColor(context, colorResId)
    }

    override fun getLayout(): Int = R.layout.item_list_empty_historical

    override fun initializeViewBinding(view: View): ItemListEmptyHistoricalBinding {
        return ItemListEmptyHistoricalBinding.bind(view)
    }
}
