/*
 * A Groupie list row that loads an image from a URL into its cover view with Glide each time it is
 * bound. The request caches decoded resources on disk and runs at high priority. If it fails, an
 * error request for the same URL runs as a fallback. Failures are logged under a fixed tag without
 * changing Glide's normal handling.
 */
package com.cyvafen.paywall.cdesign.items

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.cyvafen.paywall.R
import com.cyvafen.paywall.databinding.ItemImageBinding
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber

class ImageItem(
    private val url: String
) : BindableItem<ItemImageBinding>() {

    override fun getLayout(): Int = R.layout.item_image

    override fun bind(view: ItemImageBinding, position: Int) {
        loadImage(view, url)
    }

    private fun loadImage(binding: ItemImageBinding, imageUrl: String) {
        val options: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .priority(Priority.HIGH)

        Glide.with(binding.root.context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(options)
            .error(
                Glide.with(binding.root.context).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The exception may be null; it is logged either way under the tag
                    // inAppGlideException.
                    Timber.tag("inAppGlideException").e(e)
                    // Returning false lets Glide carry on as usual, so the error request still
                    // takes over the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false leaves Glide to put the loaded drawable on the view itself.
                    return false
                }
            })
            .into(binding.imgPlayLearnCover)
    }

    override fun initializeViewBinding(view: View): ItemImageBinding {
        return ItemImageBinding.bind(view)
    }
}
