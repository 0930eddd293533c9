/*
 * Binds one featured collection into a catalog card: the title, a card color parsed from the
 * collection's color string, a partner logo and main image loaded through Glide, and whether the
 * partner row and featured tag show. Clicking the card sends BrowseFeatureCollectionClick with the
 * collection id to the listener, through a subscription held in the shared composite. When the
 * collection is null, bind leaves every view as it was.
 */
package com.cyvafen.catalog.v2.item

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemFeaturedCollectionBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The listener and composite are nullable here, but bind dereferences both with !!, so they must
 * be set whenever data is non-null or bind throws.
 */
internal class ItemBabyFeaturedCollection(
    private val data: FeaturedCollection?,
    private val onUiEventListener: ((UiEvent) -> Unit)?,
    private val disposables: CompositeDisposable?,
) : BindableItem<CatalogItemFeaturedCollectionBinding>() {

    /**
     * Set only inside bind and only when data is non-null, so it must be assigned before the Glide
     * calls that read it.
     */
    private lateinit var context: Context

    override fun bind(binding: CatalogItemFeaturedCollectionBinding, position: Int) {
        if (data != null) {
            context = binding.root.context
            binding.collectionTitle.text = data.title
            binding.collectionRoot.setCardBackgroundColor(cardColor())
            binding.root.click().subscribe {
                onUiEventListener!!(UiEvent.BrowseFeatureCollectionClick(data.id))
            }.addTo(disposables!!)

            // Both images are disk-cached in their decoded form only and fade in when they arrive.
            Glide
                .with(context)
                .load(data.partnerLogo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.partnerByIcon)
            Glide
                .with(context)
                .load(data.image)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)

            // The label and its icon share one condition, so a null or blank logo hides both
            // together.
            binding.partnerBy.visibility =
                if (data.partnerLogo.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.partnerByIcon.visibility =
                if (data.partnerLogo.isNullOrBlank()) View.GONE else View.VISIBLE
            // The tag shows only when isFeatured is true.
            binding.featureTag.visibility = if (!data.isFeatured) View.GONE else View.VISIBLE
        }
    }

    // The card color may come with or without a leading '#'.
    private fun cardColor(): Int {
        // For example "FF8800" becomes "#FF8800" while "#FF8800" passes through unchanged;
        // parseColor throws if the result is not a color it can read.
        return Color.parseColor(if (data!!.cardColor.startsWith("#")) data.cardColor else "#${data.cardColor}")
    }

    override fun getLayout(): Int = R.layout.catalog_item_featured_collection

    override fun initializeViewBinding(view: View): CatalogItemFeaturedCollectionBinding = CatalogItemFeaturedCollectionBinding.bind(view)

    companion object
}
