/*
 * Renders a themed banner as a sticky feed header. Binding colours the root view from the item's
 * colour string, shows the theme name and loads the banner image by URL through Glide. Stickiness
 * is declared through the project's StickyItem interface, which the sticky adapter is expected to
 * query.
 */
package com.cyvafen.classrooms.feed.items

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyItem
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedBannerThemedBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.xwray.groupie.viewbinding.BindableItem

class ThemedBannerItem(private val item: FeedViewItem.Banner.Themed) :
    BindableItem<ClassroomsFeedBannerThemedBinding>(), StickyItem {
    /**
     * Always true, so this banner can stay pinned at the top while the feed scrolls beneath it.
     */
    override fun isSticky(): Boolean = true

    override fun bind(binding: ClassroomsFeedBannerThemedBinding, position: Int) {
        val ctx = binding.root.context

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse (for
        // example "red-ish" or an empty string), so item.color must be a valid colour string such
        // as "#FF8800".
        binding.root.setBackgroundColor(Color.parseColor(item.color))
        binding.themeName.text = item.themeName
        // With RESOURCE, Glide caches the decoded and transformed image on disk rather than the
        // raw download.
        Glide
            .with(ctx)
            .load(item.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.babyImage)
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_feed_banner_themed
    }

    override fun initializeViewBinding(view: View): ClassroomsFeedBannerThemedBinding {
        return ClassroomsFeedBannerThemedBinding.bind(view)
    }
}
