/*
 * Shows a list of comments, optionally followed by one extra row that emits on ctaClicks when
 * tapped. The row kind is decided by position, and layout resource IDs double as view types, which
 * onCreateViewHolder maps back to holders.
 */
package com.cyvafen.dap.comment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.R
import com.cyvafen.model.comments.Comment
import com.cyvafen.model.comments.CommentAdapterType
import com.cyvafen.utilitiesandroid.extensions.android.view.inflate

class CommentsAdapter(
    private val type: CommentAdapterType,
    private var comments: MutableList<Comment>,
    private val commentItemClick: View.OnClickListener?,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, getItemCount adds one so that the position equal to comments.size exists. For
     * example, 3 comments give 4 items, and position 3 is the extra row.
     */
    private var showCta: Boolean = false
    /**
     * One relay is shared by every CTAHolder this adapter binds.
     */
    private val ctaClicks = PublishRelay.create<Unit>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            R.layout.dap_comment_item_layout -> CommentHolder(parent.inflate(viewType))
            R.layout.dap_comments_cta -> CTAHolder(parent.inflate(viewType))
            else -> throw IllegalArgumentException()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentHolder ->
                holder.bindData(comments[position], type = type, listener = commentItemClick)
            is CTAHolder -> holder.bindData(ctaClicks)
            else -> {}
        }
    }

    override fun getItemCount(): Int =
        when {
            showCta -> comments.size.inc()
            else -> comments.size
        }

    override fun getItemViewType(position: Int): Int =
        when {
            position == comments.size -> R.layout.dap_comments_cta
            else -> R.layout.dap_comment_item_layout
        }

    /**
     * Copies into the existing list instead of replacing it, then redraws everything, since both
     * the contents and the extra row may change.
     */
    fun setData(comments: List<Comment>, showCta: Boolean) {
        this.comments.clear()
        this.comments.addAll(comments)
        this.showCta = showCta
        notifyDataSetChanged()
    }

    fun addComment(comment: Comment, isPrepend: Boolean) {
        when {
            isPrepend -> {
                comments.add(0, comment)
                notifyItemInserted(0)
            }
            else -> {
                // Appended comments land at index size-1, before the extra row if it is shown.
                comments.add(comments.size, comment)
                notifyItemInserted(comments.size - 1)
            }
        }
    }

    fun ctaClicks(): PublishRelay<Unit> = ctaClicks
}
