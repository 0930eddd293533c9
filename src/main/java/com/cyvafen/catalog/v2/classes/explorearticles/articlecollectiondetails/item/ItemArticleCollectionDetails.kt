/*
 * Shows one Article as a Groupie row. bind fills the thumbnail, the icon, the status tags and the
 * text, choosing each by whether the article is unlocked, and turns taps on the root into a
 * UiEvent sent to the listener. The tap subscription is held in clickDisposable and also added to
 * the CompositeDisposable that the owner passes in. Each bind removes the previous subscription
 * before it subscribes again, and unbind removes it too, so this item keeps at most one live
 * subscription in that container. getId and isSameAs let the adapter match rows to articles.
 */
package com.cyvafen.catalog.v2.classes.explorearticles.articlecollectiondetails.item

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemClassesArticleCollectionsDetailsBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.dto.catalog.Article
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class ItemArticleCollectionDetails(
    private val article: Article,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit
) :
    BindableItem<CatalogItemClassesArticleCollectionsDetailsBinding>() {

    /**
     * Points to this item's current tap subscription so that bind and unbind can remove exactly
     * that one from the shared container. It is null before the first bind and after unbind.
     */
    private var clickDisposable: Disposable? = null

    /**
     * The stable id is the article id widened to Long, so two items built for the same article
     * share an id.
     */
    override fun getId(): Long = article.id.toLong()

    /**
     * Compares whole Article values with ==, so the result follows Article's equals and not only
     * its id.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is ItemArticleCollectionDetails && other.article == article

    override fun bind(
        viewBinding: CatalogItemClassesArticleCollectionsDetailsBinding,
        position: Int
    ) {
        with(viewBinding) {
            // Both branches need the view's context for Glide, the drawables and the dimension
            // lookup.
            root.context.let { context ->
                if (article.isUnlock) {
                    // Unlocked thumbnails are centre-cropped first and then given a fixed corner
                    // radius of 13, which RoundedCorners reads as pixels.
                    Glide.with(context).load(article.image).transform(
                        CenterCrop(), RoundedCorners(13)
                    ).into(ivResultThumbnail)
                    ivPdf.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_article
                        )
                    )
                    // Completed outranks viewed, so an article with both flags shows the done
                    // icon. With neither flag the tag is hidden, so a recycled view does not keep
                    // an old icon.
                    if (article.completed) {
                        viewDoneTag.visibility = View.VISIBLE
                        viewDoneTag.setImageResource(com.cyvafen.utilitiesandroid.R.drawable.ic_done_on)
                    } else if (article.viewed) {
                        viewDoneTag.visibility = View.VISIBLE
                        viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
                    } else {
                        viewDoneTag.visibility = View.GONE
                    }
                    favoriteTag.isVisible = article.favorite
                } else {
                    // Locked thumbnails get their radius from corner_radius_medium, which
                    // getDimension returns as a pixel float for the current screen density.
                    ivResultThumbnail.loadImageRoundedCorner(
                        article.image,
                        context.resources.getDimension(
                            com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium
                        )
                    )
                    ivPdf.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.catalog_overlay_locked_black_rounded_12
                        )
                    )
                    // Locked rows always hide both tags, whatever the completed, viewed or
                    // favorite flags say. Setting them here also clears state left on a recycled
                    // view.
                    viewDoneTag.visibility = View.GONE
                    favoriteTag.isVisible = false
                }
            }
            // The title and description are set the same way for locked and unlocked articles.
            tvResultTitle.text = article.title
            tvResultDescription.text = article.description
            // An unlocked article opens its details by id; a locked one emits OpenPP with source
            // CATALOG_LC. The subscription lives in the shared disposables until that container is
            // cleared or this item is bound again.
            clickDisposable?.let { disposables.remove(it) }
            clickDisposable = root.clicks().subscribe {
                if (article.isUnlock) {
                    onUiEventListener.invoke(UiEvent.BrowseByArticleDetailsClick(article.id))
                } else {
                    onUiEventListener.invoke(UiEvent.OpenPP(Source.CATALOG_LC))
                }
            }.addTo(disposables)
        }
    }

    /**
     * Disposing the subscription before the base unbind means a recycled view holder stops sending
     * events for this article.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemClassesArticleCollectionsDetailsBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_item_classes_article_collections_details

    override fun initializeViewBinding(view: View) =
        CatalogItemClassesArticleCollectionsDetailsBinding.bind(view)
}
