/*
 * Renders one plan article as a Groupie list row. bind fills a CatalogItemArticleBinding from the
 * article in one of two looks. The unlocked look shows a plain thumbnail, the article icon, and
 * the done/viewed and favorite tags. The locked look shows a rounded thumbnail under a lock
 * overlay and hides both tags. It then sets the title, description and area badge, and sends root
 * clicks to onUiEventListener through a subscription kept in the caller's CompositeDisposable.
 * Because getId and isSameAs are both based on the id, the adapter can match rows across list
 * updates.
 */
package com.cyvafen.catalog.v2.item

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemArticleBinding
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.extensions.android.view.load
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class NewItemArticle(
    private val article: ItemBase.PlanArticleItem,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (ItemBase.PlanArticleItem) -> Unit,
) : BindableItem<CatalogItemArticleBinding>() {

    /**
     * Converts the article id to Long for the stable adapter id. It agrees with isSameAs, so
     * diffing pairs the same rows.
     */
    override fun getId(): Long = article.id.toLong()
    /**
     * Rows are the same when the article id matches, so a changed field is seen as updated
     * content.
     */
    override fun isSameAs(other: Item<*>): Boolean = (other is NewItemArticle && other.article.id == article.id)

    override fun bind(viewBinding: CatalogItemArticleBinding, position: Int) {
        with(viewBinding) {
            val ctx = root.context

            // picture must be non-null in both branches, because the !! throws otherwise.
            if (article.isUnlock) {
                ivResultThumbnail.load(article.picture!!)
                ivPdf.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_article))

                // Completed takes priority over viewed, so a completed article that was also
                // viewed shows only the done icon. view is nullable, and null counts as not
                // viewed. The else branch hides the tag so a recycled view does not keep the
                // previous row's tag.
                when {
                    article.completed -> {
                        viewDoneTag.isVisible = true
                        viewDoneTag.setImageResource(com.cyvafen.utilitiesandroid.R.drawable.ic_done_on)
                    }
                    article.view == true -> {
                        viewDoneTag.isVisible = true
                        viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
                    }
                    else -> viewDoneTag.isVisible = false
                }

                favoriteTag.isVisible = article.faved
            } else {
                // Locked articles hide both tags, so no stale progress or favorite state shows
                // through from a reused view.
                ivResultThumbnail.loadImageRoundedCorner(article.picture!!, ctx.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium))
                ivPdf.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.catalog_overlay_locked_black_rounded_12))
                viewDoneTag.isVisible = false
                favoriteTag.isVisible = false
            }

            resultTitleTv.text = article.title
            tvResultDescription.text = article.shortDescription

            // fromId maps areaId to an area whose resources supply the badge label, text color,
            // icon and background tint used below.
            val area = CyvafenArea.fromId(article.areaId)
            val resources = area.resources()

            // The parenting area gets no badge. Its text is emptied, its icon removed and its tint
            // cleared, so a reused view keeps no badge from another area.
            if (area != CyvafenArea.PARENTING) {
                resultAreaTv.text = ctx.getString(resources.string)
                resultAreaTv.setTextColor(ContextCompat.getColor(ctx, resources.color))
                ivResultAreaIcon.setImageDrawable(
                    ContextCompat.getDrawable(ctx, CyvafenArea.fromId(article.areaId).resources().iconSvg)
                )
                clResultAreaBg.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, CyvafenArea.fromId(article.areaId).resources().color20opaque))
            } else {
                resultAreaTv.text = ""
                ivResultAreaIcon.setImageDrawable(null)
                clResultAreaBg.backgroundTintList = null
            }
        }

        with(viewBinding.root) {
            // Each click on the root passes this article to onUiEventListener. The subscription
            // lives in the shared disposables and stops when the owner clears or disposes them.
            clicks().subscribe { onUiEventListener(article) }.addTo(disposables)
        }
    }

    override fun getLayout() = R.layout.catalog_item_article

    override fun initializeViewBinding(view: View): CatalogItemArticleBinding = CatalogItemArticleBinding.bind(view)
}
