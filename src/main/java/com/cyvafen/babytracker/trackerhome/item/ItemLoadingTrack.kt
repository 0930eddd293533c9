/*
 * Groupie list row that inflates item_loader_track and shows a loader.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.view.View
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.databinding.ItemLoaderTrackBinding
import com.xwray.groupie.viewbinding.BindableItem

class ItemLoadingTrack : BindableItem<ItemLoaderTrackBinding>() {

    override fun bind(viewBinding: ItemLoaderTrackBinding, position: Int) {
        // Set on every bind, so a recycled root left hidden becomes visible again.
        viewBinding.root.visibility = View.VISIBLE
    }

    override fun getLayout(): Int = R.layout.item_loader_track

    override fun initializeViewBinding(view: View): ItemLoaderTrackBinding = ItemLoaderTrackBinding.bind(view)
}
