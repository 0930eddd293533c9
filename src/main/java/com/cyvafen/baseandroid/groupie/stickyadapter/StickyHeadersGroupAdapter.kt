/*
 * Tells the sticky-header list layout which rows stay pinned: only items that are a StickyItem
 * with isSticky set.
 */
package com.cyvafen.baseandroid.groupie.stickyadapter

import com.jay.widget.StickyHeaders
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class StickyHeadersGroupAdapter : GroupAdapter<GroupieViewHolder>(), StickyHeaders {
    override fun isStickyHeader(position: Int): Boolean {
        val item = getItem(position)
        return item is StickyItem && item.isSticky
    }
}
