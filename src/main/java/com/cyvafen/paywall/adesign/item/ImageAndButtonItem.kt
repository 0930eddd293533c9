/*
 * Groupie item that shows a cover image loaded by Glide from a url, along with a close button. A
 * loading indicator is made visible at bind time and hidden once Glide reports either success or
 * failure. If the first load fails, the same url is tried once more, and the bundled purchase
 * cover is shown if that also fails. The close button is hidden for a hard paywall. Its clicks are
 * sent as OnDismissClickListener to the listener, with the subscription stored in the caller's
 * shared disposables.
 */
package com.cyvafen.paywall.adesign.item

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
import com.cyvafen.paywall.adesign.state.UiAction
import com.cyvafen.paywall.databinding.PaywallItemKeImageBinding
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class ImageAndButtonItem(
    private val url: String,
    private val showHardPaywall: Boolean,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<PaywallItemKeImageBinding>() {

    companion object {
        // Target width of the loaded cover image, in pixels
        private const val DIMENSION_IMAGE = 800
    }

    /**
     * The id comes from the url's hash, so items with the same url share an id, and distinct urls
     * can collide.
     */
    override fun getId(): Long {
        return url.hashCode().toLong()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ImageAndButtonItem && other.url == url
    }

    override fun getLayout(): Int {
        return R.layout.paywall_item_ke_image
    }

    private var viewBinding: PaywallItemKeImageBinding? = null

    /**
     * The indicator is reset to visible on every bind, because a recycled view may still show it
     * hidden from an earlier load.
     */
    override fun bind(binding: PaywallItemKeImageBinding, position: Int) {
        viewBinding = binding
        binding.paywallImageLoader.ivLoadingView.visibility = View.VISIBLE
        loadImage(
            binding = binding,
            url = url,
        )
    }

    private fun loadImage(
        binding: PaywallItemKeImageBinding,
        url: String,
    ) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .priority(Priority.HIGH)

        // The width is fixed at DIMENSION_IMAGE pixels and the height keeps the source size;
        // decoded resources are cached on disk.
        Glide.with(binding.root.context)
            .load(url)
            .override(DIMENSION_IMAGE, Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(options)
            .error(
                Glide.with(binding.root.context).load(url)
                    .error(UtilitiesR.drawable.purchase_cover)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            )
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to the fallback request and error drawable.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    Timber.tag("inAppGlideException").e(e)
                    binding.paywallImageLoader.ivLoadingView.visibility = View.INVISIBLE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide place the drawable into the target itself.
                    binding.paywallImageLoader.ivLoadingView.visibility = View.INVISIBLE
                    return false
                }
            }).into(binding.imgPlayLearnCover)
        // Every bind adds another click subscription to the shared disposables, and it lasts until
        // their owner clears them.
        binding.btnClose.apply{
            visibility = if (!showHardPaywall) View.VISIBLE else View.GONE
            click().subscribe {
                uiActionListener(UiAction.OnDismissClickListener)
            }.addTo(disposables)
        }
    }

    override fun initializeViewBinding(view: View): PaywallItemKeImageBinding {
        return PaywallItemKeImageBinding.bind(view)
    }


}
