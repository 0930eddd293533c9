/*
 * Binds one comment row: the author and question text, the optional reply, and, depending on
 * CommentAdapterType, a relative timestamp and padding. RecyclerView reuses holders, so each
 * branch sets visibility and padding explicitly instead of relying on layout defaults.
 */
package com.cyvafen.dap.comment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.dap.R
import com.cyvafen.model.comments.Comment
import com.cyvafen.model.comments.CommentAdapterType
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.UnitUtils

class CommentHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * A null listener removes any click handler left over from a previous binding.
     */
    fun bindData(comment: Comment, type: CommentAdapterType, listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
        itemView.findViewById<TextView>(R.id.questionAuthor).text =
            itemView.context.getString(R.string.comment_author_colon, comment.author)
        itemView.findViewById<TextView>(R.id.questionContent).text = comment.body
        // The reply author label is set on every bind, even when the reply views are hidden just
        // below.
        itemView.findViewById<TextView>(R.id.answerAuthor).setText(R.string.comment_cyvafen_colon)

        // Both branches set the reply views' visibility, so a recycled row that showed a reply
        // hides it when the new comment has none.
        when {
            comment.cyvafenReply != null -> {
                itemView.findViewById<TextView>(R.id.answerContent).text = comment.cyvafenReply
                itemView.findViewById<TextView>(R.id.answerAuthor).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.answerContent).visibility = View.VISIBLE
            }
            else -> {
                itemView.findViewById<TextView>(R.id.answerAuthor).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.answerContent).visibility = View.GONE
            }
        }

        when(type) {
            CommentAdapterType.FULL -> {
                // getShortDate yields a unit and a count. For example, (MINUTES, 5) formats
                // dap_time_num_minutes with 5, and any unit not listed falls back to the just-now
                // text.
                DateUtils.getShortDate(comment.createdAt).let {
                    itemView.findViewById<TextView>(R.id.commentTimestamp).text =
                        when(it.first) {
                            DateUtils.CyvafenTimeUnit.JUST_NOW ->
                                itemView.context.getString(R.string.dap_just_now)
                            DateUtils.CyvafenTimeUnit.MINUTES ->
                                itemView.context.getString(R.string.dap_time_num_minutes, it.second)
                            DateUtils.CyvafenTimeUnit.HOURS ->
                                itemView.context.getString(R.string.dap_time_num_hours, it.second)
                            DateUtils.CyvafenTimeUnit.DAYS ->
                                itemView.context.getString(R.string.dap_time_num_days, it.second)
                            DateUtils.CyvafenTimeUnit.WEEKS ->
                                itemView.context.getString(R.string.dap_time_num_weeks, it.second)
                            DateUtils.CyvafenTimeUnit.MONTHS ->
                                itemView.context.getString(R.string.dap_time_num_months, it.second)
                            DateUtils.CyvafenTimeUnit.YEARS ->
                                itemView.context.getString(R.string.dap_time_num_years, it.second)
                            else -> itemView.context.getString(R.string.dap_just_now)
                        }
                }

                // The timestamp is made visible again here because a PREVIEW binding of the same
                // holder hides it.
                itemView.findViewById<TextView>(R.id.commentTimestamp).visibility =
                    View.VISIBLE
                // FULL rows get 8 dp of padding on every side.
                val baseMargin = UnitUtils.convertDiptoPix(itemView.context, 8)
                itemView.setPadding(baseMargin, baseMargin, baseMargin, baseMargin)
            }
            // PREVIEW shows the question on one line, cut with an ellipsis at the end, and uses
            // tighter 2 dp vertical padding with the same 8 dp horizontal padding.
            CommentAdapterType.PREVIEW -> {
                itemView.findViewById<TextView>(R.id.commentTimestamp).visibility =
                    View.GONE
                itemView.findViewById<TextView>(R.id.questionContent).maxLines = 1
                itemView.findViewById<TextView>(R.id.questionContent).ellipsize =
                    TextUtils.TruncateAt.END
                itemView.findViewById<TextView>(R.id.commentTimestamp).maxLines = 1
                itemView.findViewById<TextView>(R.id.commentTimestamp).ellipsize =
                    TextUtils.TruncateAt.END
                val baseMarginX = UnitUtils.convertDiptoPix(itemView.context, 8)
                val baseMarginY = UnitUtils.convertDiptoPix(itemView.context, 2)
                itemView.setPadding(
                    baseMarginX,
                    baseMarginY,
                    baseMarginX,
                    baseMarginY
                )
            }
        }
    }
}
