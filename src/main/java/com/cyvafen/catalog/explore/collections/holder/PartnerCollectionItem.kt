/*
 * Renders a partner collection card from a FeaturedCollection. The card shows the title and card
 * colour, Glide loads the partner logo and the cover image, and the data decides whether the
 * partner label, logo and featured tag are shown or hidden. Taps pass through an 800 ms throttle
 * and send OpenCollectionClick with only the collection id. Each bind takes the previous click
 * subscription out of the shared CompositeDisposable before it adds a new one.
 */
package com.cyvafen.catalog.explore.collections.holder

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreCollectionsPartnerCollectionBinding
import com.cyvafen.catalog.explore.collections.state.UiAction
import com.cyvafen.model.collections.FeaturedCollection
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class PartnerCollectionItem(
    private val collection: FeaturedCollection,
    private val onUiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<CatalogExploreCollectionsPartnerCollectionBinding>() {

    /**
     * Set at the start of bind and used there for both Glide requests.
     */
    private lateinit var context: Context

    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.catalog_explore_collections_partner_collection
    }

    override fun initializeViewBinding(view: View): CatalogExploreCollectionsPartnerCollectionBinding {
        return CatalogExploreCollectionsPartnerCollectionBinding.bind(view)
    }

    override fun bind(binding: CatalogExploreCollectionsPartnerCollectionBinding, position: Int) {
        context = binding.root.context
        binding.collectionTitle.text = collection.title
        binding.collectionRoot.setCardBackgroundColor(getCardColor())

        // Taking the earlier subscription out first means a rebound item keeps a single entry of
        // its own in the shared composite.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = binding.root
            .clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe {
                onUiActionListener(UiAction.OpenCollectionClick(collection.id))
            }.addTo(disposables)
        Glide.with(context)
            .load(collection.partnerLogo)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.partnerByIcon)

        Glide.with(context)
            .load(collection.image)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)

        // The label and the icon are both hidden when the logo is null, empty or only whitespace,
        // so a card without a partner shows neither of them.
        binding.partnerBy.visibility =
            if (collection.partnerLogo.isNullOrBlank().not()) View.VISIBLE else View.GONE
        binding.partnerByIcon.visibility =
            if (collection.partnerLogo.isNullOrBlank().not()) View.VISIBLE else View.GONE
        binding.featureTag.visibility = if (collection.isFeatured) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same colour rule as the plain collection card: "#" is prefixed when it is missing,
     * then Color.parseColor turns the string into an ARGB int.
     */
    private fun getCardColor(): Int {
        val collectionBackgroundColor =
            if (collection.cardColor.startsWith("#")) collection.cardColor else "#${collection.cardColor}"
        return Color.parseColor(collectionBackgroundColor)
    }

    companion object
}
