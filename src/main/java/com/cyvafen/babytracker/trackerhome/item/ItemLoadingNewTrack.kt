/*
 * Groupie list row that inflates item_loader_new_track and shows a loader.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.view.View
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.databinding.ItemLoaderNewTrackBinding
import com.xwray.groupie.viewbinding.BindableItem

class ItemLoadingNewTrack : BindableItem<ItemLoaderNewTrackBinding>() {

    override fun bind(viewBinding: ItemLoaderNewTrackBinding, position: Int) {
        // Set on every bind, so a recycled root left hidden becomes visible again.
        viewBinding.root.visibility = View.VISIBLE
    }

    override fun getLayout(): Int = R.layout.item_loader_new_track

    override fun initializeViewBinding(view: View): ItemLoaderNewTrackBinding = ItemLoaderNewTrackBinding.bind(view)
}
