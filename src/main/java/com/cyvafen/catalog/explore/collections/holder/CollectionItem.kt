/*
 * Renders one collection card in a Groupie list: bind fills the title, parses the hex background
 * colour, loads a badge picture with Glide and turns throttled taps into an OpenCollectionClick
 * carrying the collection's id, badge, name and colour. Click subscriptions go into a
 * CompositeDisposable shared with the caller, so the item keeps its own handle and takes it out of
 * that composite in unbind. Custom collections get a badge shape without dots, or a bundled
 * illustration when they have no image. All other collections get the dotted shape.
 */
package com.cyvafen.catalog.explore.collections.holder

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreCollectionsCollectionItemBinding
import com.cyvafen.catalog.explore.collections.state.UiAction
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class CollectionItem(
    private val collectionName: String,
    private val backgroundColor: String,
    private val collectionId: Int,
    private val collectionBadgeImage: String?,
    private val onUiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
    private val isCustomCollection: Boolean
) : BindableItem<CatalogExploreCollectionsCollectionItemBinding>() {

    /**
     * Taken from the bound view at the start of every bind and read only inside bind, so it is
     * always set before it is used.
     */
    private lateinit var context: Context

    /**
     * Handle to this item's current click subscription, kept so unbind can pull exactly that entry
     * out of the shared composite.
     */
    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.catalog_explore_collections_collection_item
    }

    /**
     * The collection id doubles as the Groupie item id, which is what lets a list update match
     * this card to the same collection.
     */
    override fun getId(): Long {
        return collectionId.toLong()
    }

    override fun initializeViewBinding(view: View): CatalogExploreCollectionsCollectionItemBinding {
        return CatalogExploreCollectionsCollectionItemBinding.bind(view)
    }

    override fun bind(binding: CatalogExploreCollectionsCollectionItemBinding, position: Int) {
        context = binding.root.context
        binding.collectionTitle.text = collectionName
        binding.collectionRoot.setCardBackgroundColor(getCardColor())
        // Each bind adds a subscription to the shared composite, which is removed again on unbind.
        // throttleFirst passes the first tap and drops taps for the next 800 ms, so a
        // double tap opens the collection once.
        clickDisposable = binding.root
            .clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe {
                onUiActionListener(
                    UiAction.OpenCollectionClick(
                        collectionId,
                        collectionBadgeImage,
                        collectionName,
                        backgroundColor
                    )
                )
            }.addTo(disposables)

        // Custom collections without an image fall back to a bundled illustration
        val collectionBadgeRes = if (isCustomCollection) {
            if (collectionBadgeImage.isNullOrEmpty()) {
                DEFAULT_CUSTOM_COLLECTION_ILLUSTRATION
            } else {
                binding.collectionBadge.background =
                    ContextCompat.getDrawable(context, CATALOG_SHAPE_WITHOUT_DOTS)
                collectionBadgeImage
            }
        } else {
            binding.collectionBadge.background =
                ContextCompat.getDrawable(context, CATALOG_SHAPE_WITH_DOTS)
            collectionBadgeImage
        }
        // Glide receives either the fallback drawable resource id or the image string. The
        // background shape chosen above stays behind whatever picture is loaded.
        Glide.with(context)
            .load(collectionBadgeRes)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.collectionBadge)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogExploreCollectionsCollectionItemBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    /**
     * Accepts colours with or without a leading "#", so "1A2B3C" becomes "#1A2B3C" before parsing.
     * A string that Color.parseColor cannot read makes it throw, and that happens during bind.
     */
    private fun getCardColor(): Int {
        var collectionColor = backgroundColor
        if (!collectionColor.startsWith("#")) {
            collectionColor = "#$collectionColor"
        }
        return Color.parseColor(collectionColor)
    }

    /**
     * Drawable resource ids for the two badge backgrounds and for the fallback illustration used
     * by custom collections.
     */
    companion object {
        private val CATALOG_SHAPE_WITH_DOTS = R.drawable.catalog_shape
        private val CATALOG_SHAPE_WITHOUT_DOTS = R.drawable.catalog_shape_without_dots
        private val DEFAULT_CUSTOM_COLLECTION_ILLUSTRATION =
            R.drawable.catalog_default_custom_collection_illustration
    }
}
