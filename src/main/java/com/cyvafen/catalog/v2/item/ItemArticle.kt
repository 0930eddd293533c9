/*
 * Shows one plan article as a Groupie row: thumbnail, article icon or locked overlay, done and
 * favourite tags, title, short description, and a root click that hands the article to the caller.
 * bind chooses the look by isUnlock(), treating every other state as locked, then sets the texts
 * and subscribes to clicks. The click subscription goes only into the shared CompositeDisposable,
 * with no field or unbind to track it. It stays there until the caller clears or disposes that
 * set.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemArticleBinding
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilitiesandroid.extensions.android.view.load
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * onUiEventListener gets the bound article on each root click.
 */
internal class ItemArticle(
    private val article: BaseActivity.PlanArticle,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (BaseActivity.PlanArticle) -> Unit
) : BindableItem<CatalogItemArticleBinding>() {

    override fun getId(): Long {
        return article.id.toLong()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Same-item check needs an ItemArticle whose article equals this one.
        return other is ItemArticle && other.article == article
    }

    override fun bind(viewBinding: CatalogItemArticleBinding, position: Int) {
        val context = viewBinding.root.context

        if (article.isUnlock()) {
            // picture!! throws NullPointerException when the article has no picture, in either
            // branch; this branch uses load, not the rounded-corner loader.
            viewBinding.ivResultThumbnail.load(article.picture!!)
            viewBinding.ivPdf.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_article))

            // Completed takes priority over viewed, so an article that is both shows only the done
            // icon.
            if (article.completed) {
                viewBinding.viewDoneTag.visibility = View.VISIBLE
                viewBinding.viewDoneTag.setImageResource(UtilitiesR.drawable.ic_done_action_on)
            } else if (article.viewed) {
                viewBinding.viewDoneTag.visibility = View.VISIBLE
                viewBinding.viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
            } else {
                viewBinding.viewDoneTag.visibility = View.GONE
            }

            viewBinding.favoriteTag.isVisible = article.faved
        } else {
            // Any article that is not unlocked gets the rounded thumbnail, the locked overlay in
            // the ivPdf view, and no tags.
            viewBinding.ivResultThumbnail.loadImageRoundedCorner(
                    article.picture!!,
                    context.resources.getDimension(UtilitiesR.dimen.corner_radius_medium)
            )
            viewBinding.ivPdf.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.catalog_overlay_locked_black_rounded_12))
            viewBinding.viewDoneTag.visibility = View.GONE
            viewBinding.favoriteTag.isVisible = false
        }

        viewBinding.resultTitleTv.text = article.name
        viewBinding.tvResultDescription.text = article.shortDescription

        // Each bind adds a new subscription to disposables.
        viewBinding.root.clicks()
                .subscribe {
                    onUiEventListener(article)
                }
                .addTo(disposables)
    }

    override fun getLayout() = R.layout.catalog_item_article

    override fun initializeViewBinding(view: View) =
            CatalogItemArticleBinding.bind(view)
}
