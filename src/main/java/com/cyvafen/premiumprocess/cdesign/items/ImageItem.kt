/*
 * Loads an image from a URL into one ImageView with Glide each time the item is bound. The main
 * request caches the decoded resource on disk and runs at high priority. If it fails, a second,
 * plain request for the same URL runs. Failures that reach the listener are logged under a fixed
 * Timber tag. Both listener methods return false, so Glide still handles success and error on the
 * target as usual.
 */
package com.cyvafen.premiumprocess.cdesign.items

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
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.ItemImageBinding
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber

class ImageItem(private val url: String) : BindableItem<ItemImageBinding>(){

    override fun getLayout(): Int = R.layout.item_image

    override fun bind(viewBinding: ItemImageBinding, position: Int) {
        loadImage(viewBinding, url)
    }

    private fun loadImage(binding: ItemImageBinding, imageUrl: String) {
        // DiskCacheStrategy.RESOURCE writes the image to disk after it is decoded, so later binds
        // of the same URL can skip decoding.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .priority(Priority.HIGH)

        Glide.with(binding.root.context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(options)
            .error(
                Glide.with(binding.root.context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    Timber.tag("inAppGlideException").e(e)
                    // Returning false lets Glide go on with its own failure handling, including
                    // the fallback request.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .into(binding.imgPlayLearnCover)
    }

    override fun initializeViewBinding(view: View): ItemImageBinding {
        return ItemImageBinding.bind(view)
    }
}
