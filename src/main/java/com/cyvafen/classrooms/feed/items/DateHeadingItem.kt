/*
 * Shows one date heading in the classroom feed: Groupie inflates the layout from getLayout and
 * wraps it with initializeViewBinding, then bind writes the item's readable date into the text
 * view. isSticky returns true, which marks the heading as a sticky item.
 */
package com.cyvafen.classrooms.feed.items

import android.view.View
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyItem
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedDateHeadingBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.xwray.groupie.viewbinding.BindableItem

class DateHeadingItem(
    private val item: FeedViewItem.Date
) : BindableItem<ClassroomsFeedDateHeadingBinding>(), StickyItem {

    override fun getLayout() = R.layout.classrooms_feed_date_heading

    override fun initializeViewBinding(view: View) = ClassroomsFeedDateHeadingBinding.bind(view)

    override fun bind(viewBinding: ClassroomsFeedDateHeadingBinding, position: Int) {
        viewBinding.dateText.text = item.readableDate
    }

    override fun isSticky() = true

}
