/*
 * Renders a plan article card. bind colors the title with the area color, falling back to
 * cyvafenBlue, and sets the area icon, the message and a thumbnail loaded by Glide. Taps on the
 * read button or on the whole card go through validateAction. validateAction reads item.link and
 * chooses between opening an article by its numeric id and calling the generic read listener.
 */
package com.cyvafen.classrooms.feed.items

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedCardPlanArticleBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem

class PlanArticleItem(
    private val item: FeedViewItem.Card.PlanArticleCard,
    private val onReadArticleClickListener: (FeedViewItem.Card.PlanArticleCard) -> Unit,
    private val onOpenArticleClickListener: (id: Int, FeedViewItem.Card.PlanArticleCard) -> Unit
) : BindableItem<ClassroomsFeedCardPlanArticleBinding>() {

    companion object {
        const val OPEN_ARTICLE_ACTION_STRING = "open_article"
        const val OPEN_INTERNAL_ARTICLE_ACTION_STRING = "article_id="
    }

    override fun getLayout() = R.layout.classrooms_feed_card_plan_article

    override fun initializeViewBinding(view: View) = ClassroomsFeedCardPlanArticleBinding.bind(view)

    override fun bind(viewBinding: ClassroomsFeedCardPlanArticleBinding, position: Int) {
        val context = viewBinding.root.context
        val areaColor = item.area.resources()?.color?.let { ContextCompat.getColor(context, it) }
            ?: ContextCompat.getColor(context, R.color.cyvafenBlue)
        item.area.resources()?.icon?.let { resource ->
            viewBinding.areaIcon.setImageResource(resource)
        }

        viewBinding.titleText.setTextColor(areaColor)

        viewBinding.contentText.text = item.message

        // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image in Glide's disk
        // cache, not the source data.
        Glide.with(context)
            .load(item.thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(viewBinding.thumbnail)

        viewBinding.readArticle.setOnClickListener {
            validateAction(item.link)
        }

        viewBinding.root.setOnClickListener {
            validateAction(item.link)
        }
    }

    /**
     * The id is whatever follows the last "article_id=". A link that holds only "open_article"
     * makes substringAfterLast return the whole link, which fails the digits check and falls back
     * to the read listener. isNotEmpty is needed because TextUtils.isDigitsOnly returns true for
     * an empty string, as for a link ending in "article_id=". Example: "x?article_id=42" opens id
     * 42, while "article_id=42a" calls the read listener.
     */
    private fun validateAction(link: String) {
        if (link.contains(OPEN_ARTICLE_ACTION_STRING) || link.contains(OPEN_INTERNAL_ARTICLE_ACTION_STRING)) {
            val articleId = link.substringAfterLast(OPEN_INTERNAL_ARTICLE_ACTION_STRING)
            if (articleId.isNotEmpty() && TextUtils.isDigitsOnly(articleId)) {
                onOpenArticleClickListener(articleId.toInt(), item)
            } else {
                onReadArticleClickListener(item)
            }
        } else {
            onReadArticleClickListener(item)
        }
    }

}
