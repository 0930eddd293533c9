/*
 * Shows a cover image loaded from a URL with Glide, with a loading view visible while the request
 * runs. bind makes the loader visible and starts loadImage, whose listener hides the loader again
 * once an image is ready or the load fails. A failed load gets one more try from the same URL
 * before a fallback drawable is shown.
 */
package com.cyvafen.paywall.kineduexperience.item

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
import com.cyvafen.paywall.databinding.PaywallItemKeImageBinding
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber

class ImageItem(
    private val url: String
) : BindableItem<PaywallItemKeImageBinding>(){

    override fun getLayout() = R.layout.paywall_item_ke_image
    override fun bind(viewBinding: PaywallItemKeImageBinding, position: Int) {
        viewBinding.paywallImageLoader.ivLoadingView.visibility = View.VISIBLE
        loadImage(viewBinding, url)
    }

    override fun initializeViewBinding(view: View): PaywallItemKeImageBinding {
        val binding = PaywallItemKeImageBinding.bind(view)
        return binding
    }


    private fun loadImage(binding: PaywallItemKeImageBinding, url: String) {
        // RESOURCE caches only the decoded image on disk, not the downloaded source data, and HIGH
        // priority puts this request ahead of lower-priority ones in Glide's queue.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .priority(Priority.HIGH)

        Glide.with(binding.root.context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(options)
            // On failure retry once, falling back to the placeholder cover
            .error(
                Glide.with(binding.root.context)
                    .load(url)
                    .error(R.drawable.paywall_soft_cover)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            )
            .listener(
                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.paywallImageLoader.ivLoadingView.visibility = View.INVISIBLE
                        // Returning false lets Glide still put the image into the target; true
                        // would leave that to this listener.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // e is nullable here; the tag groups these failures together in the logs.
                        Timber.tag("inAppGlideException").e(e)
                        binding.paywallImageLoader.ivLoadingView.visibility = View.INVISIBLE
                        // Returning false leaves the target to Glide, as in onResourceReady.
                        return false
                    }

                }
            )
            .into(binding.imgPlayLearnCover)
    }
}
