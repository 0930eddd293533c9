/*
 * Binds one article card in a list. It colours the header, the type bar and the icon background
 * with the given area's colour, and loads the area icon and the article picture with Glide. It
 * then shows or hides the preview text, and shows either a comment count with a preview list of
 * comments or a prompt to write one. The holder handles no actions itself: share taps, card taps
 * and comment taps each push the bound Item into one of three PublishSubjects that the caller
 * supplies and subscribes to.
 */
package com.cyvafen.dap.article

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cyvafen.dap.R
import com.cyvafen.dap.comment.CommentsAdapter
import com.cyvafen.model.comments.CommentAdapterType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.currentplan.Item
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.setColorFilter
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import io.reactivex.rxjava3.subjects.PublishSubject

class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindData(
        item: Item,
        area: CyvafenArea,
        itemShares: PublishSubject<Item>,
        articleClicks: PublishSubject<Item>,
        itemCommentsClicks: PublishSubject<Item>
    ) {
        with(itemView) {
            findViewById<CardView>(R.id.cardViewContentDapArticle)
                .foreground = itemView.context.getDrawable(R.drawable.ripple_action_foreground)
            // Both views are made visible first, and the comments branch below hides the list
            // again when there are no comments, so a recycled view does not keep the previous
            // item's state.
            setActionsVisibility(this)
            findViewById<TextView>(R.id.cardTypeText).setText(R.string.dap_article)
            findViewById<ImageView>(R.id.cardTypeIcon).setImageResource(R.drawable.ic_catalog)
            findViewById<TextView>(R.id.headerTitle).text = item.content.title
            findViewById<TextView>(R.id.headerTitle).color(context, area.resources().color)
            findViewById<TextView>(R.id.headerSubtitle).visibility = View.GONE
            findViewById<LinearLayout>(R.id.reinforceContainer).visibility = View.GONE
            findViewById<LinearLayout>(R.id.cardTypeBar).setBackgroundColor(
                context,
                area.resources().color
            )
            // SRC_ATOP paints the area colour only over the drawable's opaque pixels, so the
            // background keeps its shape.
            setColorFilter(
                context,
                findViewById<ImageView>(R.id.ivHeaderIconBg).drawable,
                area.resources().color,
                PorterDuff.Mode.SRC_ATOP
            )

            with(findViewById<ImageView>(R.id.headerIcon)) {
                // The opaque white tint makes the icon stand out on the area-coloured background
                // tinted above.
                setColorFilter(Color.argb(255, 255, 255, 255))
                Glide
                    .with(itemView.context)
                    .load(area.resources().icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.centerCropTransform())
                    .into(this)
            }

            // This is a var because one leading CRLF may be cut off below.
            var previewArticle = item.content.shortDescription

            // A null or empty shortDescription hides bodyPreview instead of showing a blank line.
            if (previewArticle.isNullOrEmpty()) {
                findViewById<TextView>(R.id.bodyPreview).visibility = View.GONE
            } else {
                // Drop a leading line break from the preview text
                if (previewArticle!!.startsWith("\r\n")) {
                    // Only one pair is removed: "\r\n\r\nText" becomes "\r\nText", which still
                    // starts with a line break.
                    previewArticle = previewArticle.substring(2)
                }
                findViewById<TextView>(R.id.bodyPreview).text = previewArticle
                findViewById<TextView>(R.id.bodyPreview).visibility = View.VISIBLE
            }

            Glide
                .with(itemView.context)
                .load(item.content.picture)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(findViewById<ImageView>(R.id.thumbnail))

            // The share button, the whole card and the actions row each emit the same bound item,
            // but to different subjects.
            findViewById<ImageButton>(R.id.btnShare).setOnClickListener {
                itemShares.onNext(item)
            }

            // Taps on child views that have their own listeners, such as the share button and the
            // actions row, go to those listeners instead of this one.
            itemView.setOnClickListener {
                articleClicks.onNext(item)
            }

            findViewById<LinearLayout>(R.id.actionsLayout).setOnClickListener {
                itemCommentsClicks.onNext(item)
            }

            // This listener is handed to the comments adapter, so the preview list reports through
            // the same subject as the actions row.
            val onClickListener = View.OnClickListener {itemCommentsClicks.onNext(item)}
            // With a count of 3, the label shows the formatted count and the list gets a new
            // PREVIEW adapter over a mutable copy of the comments; with 0, the label asks for a
            // comment and the list is hidden.
            if (item.comments.count > 0) {
                findViewById<TextView>(R.id.textComments).text =
                    context.getString(R.string.dap_view_num_comments, item.comments.count)
                findViewById<RecyclerView>(R.id.articleCommentsRV).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.articleCommentsRV).layoutManager =
                    LinearLayoutManager(context)
                findViewById<RecyclerView>(R.id.articleCommentsRV).adapter = CommentsAdapter(
                    CommentAdapterType.PREVIEW,
                    item.comments.comments.toMutableList(),
                    onClickListener
                )
            } else {
                findViewById<TextView>(R.id.textComments).setText(R.string.dap_write_a_comment)
                findViewById<RecyclerView>(R.id.articleCommentsRV).visibility = View.GONE
            }
        }
    }

    /**
     * Resets the two views that the comment branch in bindData may hide.
     */
    private fun setActionsVisibility(containerView: View) {
        containerView.findViewById<LinearLayout>(R.id.actionsLayout).visibility = View.VISIBLE
        containerView.findViewById<RecyclerView>(R.id.articleCommentsRV).visibility = View.VISIBLE
    }
}
