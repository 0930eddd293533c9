/*
 * bind fills the author row. It loads the avatar only when centerAvatar is neither null nor empty,
 * and puts centerName into the organization_name string resource.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.databinding.ItemActivityAuthorBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Shows the organization avatar and name of the activity author.
 */
class ActivityAuthorItem(
    private val centerName: String,
    private val centerAvatar: String?
) : BindableItem<ItemActivityAuthorBinding>() {

    companion object {
        private val BASE_TEXT = R.string.organization_name
    }

    override fun bind(viewBinding: ItemActivityAuthorBinding, position: Int) {
        val context = viewBinding.root.context
        // With a null or empty avatar no load starts and the image view is left as it is.
        if (centerAvatar.isNullOrEmpty().not()) {
            viewBinding.ivPlayerOrgCover.loadImage(centerAvatar)
        }
        // The resource text is used as the format pattern, and centerName fills its placeholder.
        viewBinding.tvPlayerOrgName.text = String.format(
            context.resources.getString(BASE_TEXT),
            centerName
        )
    }

    override fun getLayout(): Int {
        return R.layout.item_activity_author
    }

    override fun initializeViewBinding(view: View): ItemActivityAuthorBinding {
        return ItemActivityAuthorBinding.bind(view)
    }
}
