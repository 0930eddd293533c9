/*
 * Renders one explore product as a Groupie list row and forwards taps on it to the supplied
 * callback. Groupie calls getLayout and initializeViewBinding to create the view, then bind to
 * fill it with the product's rating, brand, name, price, shop-in text and image.
 */
package com.cyvafen.catalog.explore.listitems

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreProductItemBinding
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.utilitiesandroid.UnitUtils
import com.cyvafen.utilitiesandroid.extensions.android.app.formatAsCurrency
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.xwray.groupie.viewbinding.BindableItem

class ExploreProductItem(
    private val item: ExploreContent.Product,
    private val onProductOpenRequested: (destinationUrl: String, productId:String, affiliateName:String) -> Unit
) : BindableItem<CatalogExploreProductItemBinding>() {
    private lateinit var context: Context

    /**
     * Groupie compares items by this id, so two items with the same product id count as the same
     * row.
     */
    override fun getId(): Long {
        return item.id.toLong()
    }

    override fun getLayout(): Int = R.layout.catalog_explore_product_item

    override fun initializeViewBinding(view: View): CatalogExploreProductItemBinding =
        CatalogExploreProductItemBinding.bind(view)

    override fun bind(binding: CatalogExploreProductItemBinding, position: Int) {
        context = binding.root.context
        // A null price shows the fixed text "$0.0" instead of a formatted amount.
        val priceFormated = (if(item.price != null) item.price?.formatAsCurrency() else "$0.0").toString()
        // A null rating turns into the text "null" here, but the next two lines hide both rating
        // views in that case.
        binding.ratingStars.text = item.rating.toString()
        binding.ratingStars.isVisible = item.rating != null
        binding.rating.isVisible = item.rating != null
        binding.brand.text = item.brand
        binding.name.text = item.name
        binding.price.text = priceFormated
        binding.shopIn.text =
            context.getString(PRODUCT_SHOP_IN,item.affiliateName).setLinkableHtmlText()
        // The image is cropped to the center, then its corners are rounded by 6dp converted to
        // pixels. The transformed result is cached on disk, and the not-found drawable is shown if
        // loading fails.
        Glide.with(binding.root.context)
            .load(item.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(
                CenterCrop(),
                RoundedCorners(UnitUtils.convertDiptoPix(context, 6))
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(context.getDrawable(IMAGE_NOT_FOUND))
            .into(binding.productImage)

        // Taps do nothing when the product has no url. Otherwise the url, the id as a string and
        // the affiliate name go to the callback.
        binding.root.setOnClickListener {
            if(item.url != null)
                onProductOpenRequested(item.url!!,item.id.toString(),item.affiliateName)
        }
    }


    companion object {
        private val IMAGE_NOT_FOUND = R.drawable.catalog_detail_product_not_found
        private val PRODUCT_SHOP_IN = R.string.catalog_product_shop_in
    }

}
