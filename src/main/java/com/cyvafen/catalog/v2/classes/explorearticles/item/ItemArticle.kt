/*
 * Shows one ArticleCollection as a Groupie row with its photo and title, and reports taps as
 * ArticleCollectionDetailClicked events through the listener. The item keeps its single tap
 * subscription both in clickDisposable and in the owner's shared CompositeDisposable. It removes
 * the old subscription on each bind and again on unbind, so rebinding never stacks handlers. The
 * adapter matches rows through the collection id and collection equality.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.item

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemExploreArticleBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class ItemArticle(
    private val articleCollection: ArticleCollection,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit
) :
    BindableItem<CatalogItemExploreArticleBinding>() {

    /**
     * Points to the live tap subscription so that exactly that one can be removed from the shared
     * container. It is null while the item is unbound.
     */
    private var clickDisposable: Disposable? = null

    /**
     * The collection id widened to Long serves as the adapter's stable id.
     */
    override fun getId(): Long = articleCollection.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean =
        other is ItemArticle && other.articleCollection == articleCollection

    override fun bind(
        viewBinding: CatalogItemExploreArticleBinding,
        position: Int
    ) {
        with(viewBinding) {
            // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii
            // in pixels. With 16, 0, 0, 16 only the two left corners of the photo are rounded.
            Glide.with(root.context).load(articleCollection.photo).transform(
                GranularRoundedCorners(16F, 0F, 0F, 16F)
            ).into(ivImage)
            tvTitle.text = articleCollection.title
            // The click sends the collection id together with isPrenatal. The subscription stays
            // in the shared disposables until this item is rebound or unbound.
            clickDisposable?.let { disposables.remove(it) }
            clickDisposable = root.click().subscribe {
                onUiEventListener.invoke(
                    UiEvent.ArticleCollectionDetailClicked(
                        articleCollection.id,
                        articleCollection.isPrenatal
                    )
                )
            }.addTo(disposables)
        }
    }

    /**
     * Removing the subscription here, before the base unbind, stops a recycled view from sending
     * this collection's id.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemExploreArticleBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_item_explore_article

    override fun initializeViewBinding(view: View) =
        CatalogItemExploreArticleBinding.bind(view)
}
