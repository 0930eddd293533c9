/*
 * Renders one slideshow as a row in the explore list. `bind` records the context and binding, sets
 * the title, and takes both the area label and its colour from the `CyvafenArea` resources for
 * `areaId`. It then loads the picture through `loadImage`. A tap passes only the slideshow id to
 * `onOpenRequested`.
 */
package com.cyvafen.catalog.explore.listitems

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreSlideshowListItemBinding
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.UnitUtils
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem

@StabilityInferred(parameters = 0)
class ExploreListSlideshowItem(
    private val slideshow: ExploreContent.Slideshow,
    private val onOpenRequested: ((Int) -> Unit)?
) : BindableItem<CatalogExploreSlideshowListItemBinding>() {
    private lateinit var context: Context
    /**
     * Kept so that `loadImage` can reach the image view. Like `context`, it is valid only once
     * `bind` has run.
     */
    private lateinit var catalogBinding: CatalogExploreSlideshowListItemBinding

    override fun bind(binding: CatalogExploreSlideshowListItemBinding, position: Int) {
        context = binding.root.context
        catalogBinding = binding

        binding.title.text = slideshow.name
        val area = CyvafenArea.fromId(slideshow.areaId)
        // Unlike the custom activity row, `resources()` is used here without a null check, for
        // both the string and the colour.
        binding.area.text = context.getString(area.resources().string)
        binding.area.setTextColor(ContextCompat.getColor(context, area.resources().color))
        binding.root.setOnClickListener {
            // Nothing happens on a tap when `onOpenRequested` is null.
            onOpenRequested?.invoke(slideshow.id)
        }
        loadImage(slideshow.picture)
    }

    override fun getId(): Long = slideshow.id.toLong()

    override fun initializeViewBinding(view: View) = CatalogExploreSlideshowListItemBinding.bind(view)

    override fun getLayout(): Int = R.layout.catalog_explore_slideshow_list_item

    private fun loadImage(imageUrl: String?) {
        // `picture` goes to Glide as it is, with no default image. The image is centre-cropped,
        // then given 6dp rounded corners, with a crossfade.
        Glide.with(context)
            .load(imageUrl)
            .transform(CenterCrop(), RoundedCorners(UnitUtils.convertDiptoPix(context, 6)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(catalogBinding.image)
    }
}
