/*
 * Shows a fixed banner whose content lives entirely in its layout. bind sets nothing, so Groupie
 * only inflates and binds the view, and isSticky returns true to flag it as sticky.
 */
package com.cyvafen.classrooms.feed.items

import android.view.View
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyItem
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedBannerPlainBinding
import com.xwray.groupie.viewbinding.BindableItem

class PlainBannerItem : BindableItem<ClassroomsFeedBannerPlainBinding>(), StickyItem {

    override fun initializeViewBinding(view: View) = ClassroomsFeedBannerPlainBinding.bind(view)

    override fun getLayout() = R.layout.classrooms_feed_banner_plain

    override fun bind(viewBinding: ClassroomsFeedBannerPlainBinding, position: Int) {

    }

    override fun isSticky() = true

}
