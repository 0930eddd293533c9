/*
 * Renders one comment row in a Groupie list. bind fills in the asker's name and text, then replyUi
 * shows or hides the reply block, then dateTimeUi writes a relative timestamp and sets the row's
 * padding. Every value comes from the one Comment given at construction, so rebinding the same
 * item gives the same view state.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.databinding.ItemActivityCommentBinding
import com.cyvafen.model.comments.Comment
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.UnitUtils
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class ActivityCommentItem(
    private val comment: Comment
) : BindableItem<ItemActivityCommentBinding>() {

    /**
     * Groupie uses this as the row's stable identity, so two comment items whose comments share an
     * id have the same identity.
     */
    override fun getId(): Long = comment.id.toLong()

    /**
     * Sameness compares the whole comments with Comment's equals, not just their ids.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ActivityCommentItem &&
                comment == other.comment
    }

    override fun bind(viewBinding: ItemActivityCommentBinding, position: Int) {
        viewBinding.questionAuthor.text = viewBinding.root.context.getString(R.string.comment_author_colon, comment.author)
        viewBinding.questionContent.text = comment.body
        viewBinding.answerAuthor.setText(R.string.comment_cyvafen_colon)
        replyUi(viewBinding)
        dateTimeUi(viewBinding)
    }

    private fun dateTimeUi(binding: ItemActivityCommentBinding) {
        val shortDate = DateUtils.getShortDate(comment.createdAt)
        // getShortDate yields a unit and a count. Each named unit picks its own string filled with
        // the count, and any other unit falls through to the just-now text.
        binding.commentTimestamp.text = when (shortDate.first) {
            DateUtils.CyvafenTimeUnit.MINUTES -> binding.root.context.getString(
                com.cyvafen.dap.R.string.dap_time_num_minutes,
                shortDate.second
            )
            DateUtils.CyvafenTimeUnit.HOURS -> binding.root.context.getString(com.cyvafen.dap.R.string.dap_time_num_hours, shortDate.second)
            DateUtils.CyvafenTimeUnit.DAYS -> binding.root.context.getString(com.cyvafen.dap.R.string.dap_time_num_days, shortDate.second)
            DateUtils.CyvafenTimeUnit.WEEKS -> binding.root.context.getString(com.cyvafen.dap.R.string.dap_time_num_weeks, shortDate.second)
            DateUtils.CyvafenTimeUnit.MONTHS -> binding.root.context.getString(com.cyvafen.dap.R.string.dap_time_num_months, shortDate.second)
            DateUtils.CyvafenTimeUnit.YEARS -> binding.root.context.getString(com.cyvafen.dap.R.string.dap_time_num_years, shortDate.second)
            else -> binding.root.context.getString(com.cyvafen.dap.R.string.dap_just_now)
        }
        binding.commentTimestamp.visibility = View.VISIBLE
        val padding = UnitUtils.convertDiptoPix(binding.root.context, 8)
        // 8 dp is converted to pixels for the device density and applied to every side on each
        // bind.
        binding.root.setPadding(padding, padding, padding, padding)
    }

    private fun replyUi(binding: ItemActivityCommentBinding) {
        if (comment.cyvafenReply != null) {
            binding.answerContent.text = comment.cyvafenReply
            binding.answerAuthor.visibility = View.VISIBLE
            binding.answerContent.visibility = View.VISIBLE
        } else {
            binding.answerAuthor.visibility = View.INVISIBLE
            binding.answerContent.visibility = View.INVISIBLE
            binding.answerContent.text = ""
        }
    }

    override fun getLayout(): Int = R.layout.item_activity_comment

    override fun initializeViewBinding(view: View): ItemActivityCommentBinding {
        return ItemActivityCommentBinding.bind(view)
    }
}
